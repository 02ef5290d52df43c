/*
 * Checks that init builds a working calendar when the applet's stub gives one file folder as both
 * document and code base. Init raises one more demo notice, and the first content component is a
 * calendar in applet mode that answers a click on day 3. getURL resolves a relative name against
 * the code base and returns an absolute address unchanged. Every window is disposed after the
 * test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;

public class JOvulationCalendarAppletTest
{
  @After
  public void close()
  {
    for (Window w : Window.getWindows())
      w.dispose();
  }

  @Test
  public void initPutsAWorkingCalendarIntoTheApplet() throws Exception
  {
    URL codeBase = new URL("file:/srv/calendar/");
    JOvulationCalendarApplet applet = new JOvulationCalendarApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // ModalDialogs keeps titles for the whole run, so the count is taken just before init and
    // compared after it.
    int notices = ModalDialogs.count(JOvulationCalendarTest.DEMO);
    applet.init();
    assertEquals(notices + 1, ModalDialogs.count(JOvulationCalendarTest.DEMO));
    JOvulationCalendar cal = (JOvulationCalendar) applet.getContentPane().getComponent(0);
    assertTrue(cal.isApplet());
    JOvulationCalendarTest.click(cal.days[2], MouseEvent.BUTTON1);
    Calendar now = Calendar.getInstance();
    assertEquals(JOvulationCalendar.months[now.get(Calendar.MONTH)].substring(0, 3) + " 3, "
        + now.get(Calendar.YEAR), cal.lastDate.getText());

    assertEquals("file:/srv/calendar/images/Sundo.jpg", applet.getURL("images/Sundo.jpg").toString());
    assertEquals(JOvulationCalendarTest.SITE, applet.getURL(JOvulationCalendarTest.SITE).toString());
  }
}
