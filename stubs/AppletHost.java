// Stand-in for an applet host (a browser's applet plug-in), which these machines lack. It does the
// host's part and no more: a stub whose code base is the working folder, init(), start(), and the
// applet shown in a window. Run after the build: java -cp target/classes stubs/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JFrame;

public class AppletHost
{
  public static void main(String[] args) throws MalformedURLException
  {
    URL codeBase = Paths.get("").toAbsolutePath().toUri().toURL();
    JOvulationCalendarApplet applet = new JOvulationCalendarApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    applet.init();
    applet.start();
    JFrame window = new JFrame("Ovulation Calendar applet");
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    window.add(applet);
    window.pack();
    window.setVisible(true);
  }
}
