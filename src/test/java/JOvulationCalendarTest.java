/*
 * Drives a JOvulationCalendar frame through Swing events and checks its display and date
 * arithmetic. Each test gets a fresh calendar from @Before, after noting how many demo notices
 * ModalDialogs has counted, and @After disposes every window. Clicks, key presses and combo
 * changes run on the event dispatch thread through invokeAndWait, so each assertion reads state
 * after the event is handled. Grid helpers read the history panel's component order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JOvulationCalendarTest
{
  /**
   * Title of the modal notice that ModalDialogs closes and counts: one when the calendar is built,
   * one more for each day click.
   */
  static final String DEMO = "Demo Version! ";
  static final String SITE = "http://www.ovulation-calendar.example";
  /**
   * Backgrounds the tests expect: the clicked start day, the shade on day 12 when ovulation falls
   * on day 17, and ovulation itself.
   */
  static final Color PERIOD = new Color(188, 64, 64);
  static final Color GIRL = new Color(250, 250, 150);
  static final Color OVULATION = new Color(132, 177, 243);

  JOvulationCalendar cal;
  int notices;

  @Before
  public void start()
  {
    notices = ModalDialogs.count(DEMO);
    cal = new JOvulationCalendar(null, "Sundo - Ovulation Calendar", new Dimension(360, 390));
  }

  @After
  public void close()
  {
    for (Window w : Window.getWindows())
      w.dispose();
  }

  static void onEdt(Runnable r) throws Exception
  {
    // invokeAndWait returns only after the task has run on the event thread, and it throws if it
    // is called from that thread.
    SwingUtilities.invokeAndWait(r);
  }

  static void click(JComponent c, int button) throws Exception
  {
    // One click at (5, 5) with no modifiers, dispatched straight to the component so its listeners
    // run before onEdt returns.
    onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, 5, 5, 1, false, button)));
  }

  void clickDay(int day) throws Exception
  {
    // days is indexed from zero, so day d sits at d - 1.
    click(cal.days[day - 1], MouseEvent.BUTTON1);
  }

  void show(int month, int year) throws Exception
  {
    onEdt(() -> {
      cal.yearCombo.setSelectedIndex(year - 1900);
      cal.monthCombo.setSelectedIndex(month);
    });
  }

  /** The first grid cell after the seven headers and the blanks before day 1 holds day 1. */
  int firstWeekdayShown()
  {
    List<?> cells = List.of(cal.history.getComponents());
    return cells.indexOf(cal.days[0]) - 7;
  }

  boolean shown(int day)
  {
    return cal.days[day - 1].getParent() == cal.history;
  }

  @Test
  public void startShowsDemoNoticeThenCurrentMonthWithTodayInRed()
  {
    Calendar now = Calendar.getInstance();
    assertEquals(notices + 1, ModalDialogs.count(DEMO));
    assertEquals("Sundo - Ovulation Calendar", cal.getFrame().getTitle());
    assertTrue(cal.getFrame().isShowing());
    assertEquals(JOvulationCalendar.months[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR),
        cal.tBorder.getTitle());
    assertEquals(Color.red, cal.days[now.get(Calendar.DAY_OF_MONTH) - 1].getForeground());
  }

  @Test
  public void clickingADayShowsItAndShadesTheCycle() throws Exception
  {
    Calendar now = Calendar.getInstance();
    clickDay(3);
    assertEquals(notices + 2, ModalDialogs.count(DEMO));
    assertEquals(JOvulationCalendar.months[now.get(Calendar.MONTH)].substring(0, 3) + " 3, "
        + now.get(Calendar.YEAR), cal.lastDate.getText());
    // The start is on day 3, so days 3 to 6 must not carry the cyan that day 7 shows.
    for (int day = 3; day <= 6; day++)
      assertFalse(Color.cyan.equals(cal.days[day - 1].getBackground()));
    assertEquals(PERIOD, cal.days[2].getBackground());
    assertEquals(Color.cyan, cal.days[6].getBackground());
    // The next period starts on day 31, so ovulation falls 14 days before it, on day 17.
    assertEquals(GIRL, cal.days[11].getBackground());
    assertEquals(OVULATION, cal.days[16].getBackground());
    // Only the ovulation day is expected in bold; day 16 just before it stays plain.
    assertEquals(Font.BOLD, cal.days[16].getFont().getStyle());
    assertEquals("ovulation", cal.days[16].getToolTipText());
    assertEquals(Font.PLAIN, cal.days[15].getFont().getStyle());
  }

  @Test
  public void browsingMonthsAndYearsRedrawsGridAndShading() throws Exception
  {
    // Month index 1 is February. 1 February 2024 is a Thursday, weekday 4 with Sunday as 0, and
    // the leap year gives it 29 days.
    show(1, 2024);
    assertEquals("February 2024", cal.tBorder.getTitle());
    assertEquals(4, firstWeekdayShown());
    assertTrue(shown(29));
    assertFalse(shown(30));
    clickDay(1);
    assertEquals("Feb 1, 2024", cal.lastDate.getText());

    // Moving on a month keeps the picked start, so the last date advances to the start that falls
    // in March.
    onEdt(cal.incMonth::doClick);
    assertEquals("March 2024", cal.tBorder.getTitle());
    // 1 March 2024 is a Friday, 5, and 1 March 2025 a Saturday, 6.
    assertEquals(5, firstWeekdayShown());
    assertTrue(shown(31));
    // Two 28-day cycles on from 1 February.
    assertEquals("Mar 28, 2024", cal.lastDate.getText());
    assertEquals(PERIOD, cal.days[27].getBackground());

    onEdt(cal.incYear::doClick);
    assertEquals("March 2025", cal.tBorder.getTitle());
    assertEquals(6, firstWeekdayShown());
    onEdt(cal.decYear::doClick);
    onEdt(cal.decMonth::doClick);
    assertEquals("February 2024", cal.tBorder.getTitle());

    show(11, 2024);
    // Stepping past December wraps to January of the next year and updates both combos; stepping
    // back wraps again.
    onEdt(cal.incMonth::doClick);
    assertEquals("January 2025", cal.tBorder.getTitle());
    assertEquals("2025", cal.yearCombo.getSelectedItem());
    assertEquals(0, cal.monthCombo.getSelectedIndex());
    onEdt(cal.decMonth::doClick);
    assertEquals("December 2024", cal.tBorder.getTitle());

    // As if started in February 2026, which fills 4 rows: August 2026 still needs 6.
    cal.row = cal.numberOfRows(2026, 1) + 1;
    show(7, 2026);
    // 1 August 2026 is a Saturday, so its 31 days run over 6 rows although row was set to 5.
    assertTrue(shown(31));
  }

  @Test
  public void yearAndMonthButtonsStopAt2099() throws Exception
  {
    show(5, 2099);
    // In 2099 the year button leaves June 2099 unchanged, and the month button stays on December.
    onEdt(cal.incYear::doClick);
    assertEquals("June 2099", cal.tBorder.getTitle());
    assertEquals("2099", cal.yearCombo.getSelectedItem());
    show(11, 2099);
    onEdt(cal.incMonth::doClick);
    assertEquals("December 2099", cal.tBorder.getTitle());
  }

  @Test
  public void cycleAndLutealCombosMoveTheOvulationDay() throws Exception
  {
    show(2, 2024);
    // A click on 30 March puts the last date 28 days earlier, on 2 March, and ovulation 14 days
    // before day 30, on day 16.
    clickDay(30);
    assertEquals("Mar 2, 2024", cal.lastDate.getText());
    assertEquals("ovulation", cal.days[15].getToolTipText());
    // Index 0 of the cycle combo moves ovulation seven days earlier, to day 9. Index 0 of the
    // luteal combo then moves it to day 13, and each move clears the old day's tooltip.
    onEdt(() -> cal.cycleCombo.setSelectedIndex(0));
    assertEquals("ovulation", cal.days[8].getToolTipText());
    assertEquals("", cal.days[15].getToolTipText());
    onEdt(() -> cal.lutealCombo.setSelectedIndex(0));
    assertEquals("ovulation", cal.days[12].getToolTipText());
    assertEquals("", cal.days[8].getToolTipText());
  }

  @Test
  public void rightClickOnLutealComboExplains() throws Exception
  {
    int explained = ModalDialogs.count("Message");
    // A left click adds no Message dialog; only the right button, BUTTON3, brings one.
    click(cal.lutealCombo, MouseEvent.BUTTON1);
    assertEquals(explained, ModalDialogs.count("Message"));
    click(cal.lutealCombo, MouseEvent.BUTTON3);
    assertEquals(explained + 1, ModalDialogs.count("Message"));
  }

  @Test
  public void aboutShowsSplashAndBothWebsiteButtonsOpenTheSite() throws Exception
  {
    // Each xdg-open run is expected to append "xdg-open: " and the address here, so the log is
    // cleared before the test counts lines.
    File log = new File("target/xdg-open.log");
    log.delete();
    onEdt(cal.about::doClick);
    JDialog about = aboutBox();
    assertTrue(about.isShowing());
    assertEquals(new Dimension(300, 200), about.getContentPane().getComponent(0).getPreferredSize());
    onEdt(button(about, "OK")::doClick);
    assertFalse(about.isShowing());

    onEdt(cal.about::doClick);
    assertSame(about, aboutBox());
    onEdt(button(about, "visit website")::doClick);
    assertFalse(about.isShowing());
    onEdt(cal.visit::doClick);
    // The browser starts as a separate process, so the test polls up to 100 times at 50 ms before
    // reading the log.
    for (int i = 0; i < 100 && !(log.exists() && Files.readAllLines(log.toPath()).size() == 2); i++)
      Thread.sleep(50);
    assertEquals(List.of("xdg-open: " + SITE, "xdg-open: " + SITE), Files.readAllLines(log.toPath()));
  }

  static JDialog aboutBox()
  {
    for (Window w : Window.getWindows())
      if (w instanceof JDialog && "Ovulation".equals(((JDialog) w).getTitle()) && w.isShowing())
        return (JDialog) w;
    return null;
  }

  static JButton button(JDialog dialog, String text)
  {
    // Expects the dialog's first panel to hold, as its first child, a container of buttons only.
    JComponent panel = (JComponent) dialog.getContentPane().getComponent(0);
    JComponent buttons = (JComponent) panel.getComponent(0);
    for (java.awt.Component c : buttons.getComponents())
      if (text.equals(((JButton) c).getText()))
        return (JButton) c;
    return null;
  }

  void press(int key) throws Exception
  {
    // Needs a focused day: with none, focusedDay returns 0 and days[-1] throws.
    JButton focused = cal.days[focusedDay() - 1];
    onEdt(() -> focused.dispatchEvent(new KeyEvent(focused, KeyEvent.KEY_PRESSED,
        System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
  }

  void focus(int day) throws Exception
  {
    onEdt(() -> cal.days[day - 1].requestFocus());
    assertEquals(day, focusedDay());
  }

  /** The day whose button holds the focus once pending focus changes have settled. */
  int focusedDay() throws Exception
  {
    // Three rounds of a 50 ms pause and an empty event-thread task let queued focus changes finish
    // before the owner is read.
    for (int settle = 0; settle < 3; settle++) {
      Thread.sleep(50);
      onEdt(() -> { });
    }
    for (int i = 0; i < 31; i++)
      if (cal.days[i].isFocusOwner())
        return i + 1;
    return 0;
  }

  @Test
  public void keysMoveTheFocusAmongTheDays() throws Exception
  {
    // January 2024 starts on a Monday. End and Home step one day forward and back, Page Down and
    // Page Up four days, and End at day 31 stays put.
    show(0, 2024);
    focus(5);
    int[][] steps = {
      {KeyEvent.VK_END, 6}, {KeyEvent.VK_HOME, 5}, {KeyEvent.VK_PAGE_DOWN, 9},
      {KeyEvent.VK_PAGE_UP, 5}, {KeyEvent.VK_PAGE_UP, 1}, {KeyEvent.VK_HOME, 1}};
    for (int[] step : steps) {
      press(step[0]);
      assertEquals(step[1], focusedDay());
    }
    focus(31);
    press(KeyEvent.VK_END);
    assertEquals(31, focusedDay());
  }

  @Test
  public void dateStringsRoundTripInEachFormat() throws Exception
  {
    // Each row holds format, text, day, month counted from 0, and year, so June is 5.
    Object[][] cases = {
      {JOvulationCalendar.MONTH_DD_YYYY, "March 5, 2024", 5, 2, 2024},
      {JOvulationCalendar.MMM_DD_YYYY, "Jun 10, 2000", 10, 5, 2000},
      {JOvulationCalendar.MM_DD_YY, "06/10/2030", 10, 5, 2030},
      {JOvulationCalendar.DD_MM_YY, "10/06/2030", 10, 5, 2030}};
    for (Object[] c : cases) {
      int format = (Integer) c[0];
      cal.setDateString(format, (String) c[1]);
      assertEquals(c[1], cal.getDateString(format));
      assertEquals(c[2], cal.getSelectedDay());
      assertEquals(c[3], cal.getSelectedMonth());
      assertEquals(c[4], cal.getSelectedYear());
    }
    // After a click the picked date is formatted; the period start moves back one cycle.
    clickDay(30);
    // After the click, DD_MM_YY prints a two-digit year, 30 for 2030; one 28-day cycle before 30
    // June is 2 June.
    assertEquals("30/06/30", cal.getDateString(JOvulationCalendar.DD_MM_YY));
    assertEquals("June 30, 2030", cal.getDateString(JOvulationCalendar.MONTH_DD_YYYY));
    assertEquals("June 2, 2030", cal.getDateStringFromCurrent(JOvulationCalendar.MONTH_DD_YYYY));
  }

  void setDate(Calendar date)
  {
    cal.setDateString(JOvulationCalendar.MM_DD_YY, String.format("%02d/%02d/%d",
        date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.YEAR)));
  }

  @Test
  public void dateQueriesForPastTodayAndFuture()
  {
    Calendar date = Calendar.getInstance();
    setDate(date);
    assertFalse(cal.isPast());
    assertTrue(cal.isFutureOrPresent());
    assertEquals(0, cal.getYearsPassed());
    // Thirty years back less a day: the 30th anniversary is still to come.
    date.add(Calendar.YEAR, -30);
    date.add(Calendar.DAY_OF_MONTH, 1);
    setDate(date);
    assertTrue(cal.isPast());
    assertFalse(cal.isFutureOrPresent());
    assertEquals(29, cal.getYearsPassed());
    date = Calendar.getInstance();
    date.add(Calendar.DAY_OF_MONTH, 1);
    setDate(date);
    assertFalse(cal.isPast());
    assertTrue(cal.isFutureOrPresent());
  }

  @Test
  public void calendarRules()
  {
    // First weekday, 0 for Sunday: 1 Jan 1900 a Monday, 1 Mar 2024 a Friday after leap February.
    assertEquals(1, cal.calcFirstOfMonth(1900, 0));
    assertEquals(1, cal.calcFirstOfMonth(2024, 0));
    assertEquals(5, cal.calcFirstOfMonth(2024, 2));
    assertEquals(0, cal.calcFirstOfMonth(2026, 1));
    // Rows: a Sunday-started common February fills 4, leap February 2024 5, March 2024 6.
    assertEquals(4, cal.numberOfRows(2026, 1));
    // Each row count equals the first weekday plus the month's days, rounded up to whole weeks: 0
    // + 28 gives 4, 4 + 29 gives 5, 0 + 29 in 2032 gives 5, and 5 + 31 gives 6.
    assertEquals(5, cal.numberOfRows(2024, 1));
    assertEquals(5, cal.numberOfRows(2032, 1));
    assertEquals(6, cal.numberOfRows(2024, 2));
    // Leap years: every fourth, but centuries only every fourth century.
    assertTrue(cal.isLeapYear(2024));
    assertFalse(cal.isLeapYear(2023));
    assertFalse(cal.isLeapYear(1900));
    assertTrue(cal.isLeapYear(2000));
  }
}
