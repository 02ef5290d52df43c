import java.io.IOException;

/**
 * Opens an address in the system's web browser: through rundll32's FileProtocolHandler on
 * Windows, through xdg-open elsewhere.
 */
public class BrowserControl
{
  public static void displayURL(String url)
  {
    String[] cmd;
    if (System.getProperty("os.name").startsWith("Windows"))
      cmd = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
    else
      cmd = new String[] {"xdg-open", url};
    try {
      new ProcessBuilder(cmd).inheritIO().start();
    }
    catch (IOException e) {
      System.out.println("Error: could not open " + url + ": " + e.getMessage());
    }
  }
}
