/*
 * Embeds the JOvulationCalendar component in a Swing applet and turns relative paths into URLs
 * under the applet's code base.
 */
import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;

// The applet version of JOvulationCalendar.
public class JOvulationCalendarApplet extends JApplet
{
	public void init()
	{
  	getContentPane().setLayout(new BorderLayout());
  	// The calendar receives this applet and fills the centre of the layout.
  	getContentPane().add(new JOvulationCalendar(this), BorderLayout.CENTER);
  }
  
  // Resolves sURL against the applet's code base.
  public URL getURL(String sURL)
  {
		URL url = null;
		try	{
    	url = new URL(getCodeBase(), sURL);
    	System.out.println(url);
		}
		catch (MalformedURLException e)	{
    	System.out.println("Error: badly specified URL");
    	// Callers get null, not an exception, when the URL is malformed.
    	return null;
		}
		return url;
	}
}
