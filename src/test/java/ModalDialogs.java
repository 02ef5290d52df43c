import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Closes each modal dialog the program shows, as a user pressing OK would, and records its title.
 * A dialog is hidden only when seen a second time, so that its modal loop has begun.
 */
public class ModalDialogs
{
  static final List<String> titles = Collections.synchronizedList(new ArrayList<String>());

  static {
    Thread closer = new Thread(() -> {
      Set<Window> seen = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());
      while (true) {
        for (Window w : Window.getWindows())
          if (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()) {
            if (seen.add(w))
              titles.add(((Dialog) w).getTitle());
            else
              w.setVisible(false);
          }
        try {
          Thread.sleep(50);
        }
        catch (InterruptedException e) {
          return;
        }
      }
    });
    closer.setDaemon(true);
    closer.start();
  }

  static int count(String title)
  {
    synchronized (titles) {
      return Collections.frequency(titles, title);
    }
  }
}
