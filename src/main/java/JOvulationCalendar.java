/*
 * Shows a Swing month calendar that projects menstrual cycles onto the shown month. Clicking a day
 * button sets it as the first day of the last period, and the cycle and luteal combos give the
 * cycle length and luteal phase. Each click, month or year change and combo change follows the
 * same order: getNextOvu moves the shared pCurr anchor by whole cycles to match the shown month,
 * getCalcOvu recolours the 31 day buttons, and createTable lays them out again in the history
 * grid. The month, year, pCurr, unset and days fields are the state all these handlers share. A
 * resource bundle name/key check decides whether the demo message appears after each action.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class JOvulationCalendar extends JPanel {
    static final int YTOP=90;
    static final int YHEADER = 30;
    static final int NCELLX=7;
    static final int CELLSIZE=60;
    static final int MARGIN=8;
    /**
     * Month numbers are zero-based as in Calendar.MONTH, so February is 1.
     */
    static final int FEBRUARY=1;
    /**
     * First year in yearCombo, so a combo index is always year - MIN_YEAR.
     */
    static final int MIN_YEAR=1900;

  /**
   * Format codes read by getDateString, getDateStringFromCurrent and setDateString.
   */
  static final int MONTH_DD_YYYY = 0;
  static final int MMM_DD_YYYY   = 1;
  static final int MM_DD_YY      = 2;
  static final int DD_MM_YY      = 3;

    /**
     * Selected day plus the shown month (zero-based) and year; navigation handlers change month
     * and year, and day clicks change day.
     */
    private int day;
    private int month;
    private int year; 
    
    /**
     * One weight per weekday column, all equal, so GridBagLayout gives each column the same share
     * of extra width.
     */
    public float []weights={1,1,1,1,1,1,1};
    public Font fBold;
    public Font fPlain;  
    public Font fSmall;
    public int row;
    public int col;
    /**
     * Captured once at construction and never refreshed, so today's highlight and the past/future
     * checks use the launch date.
     */
    Calendar now;
    /**
     * Cycle anchor: the start date of a period, moved forward or back only in whole cycle lengths
     * by getNextOvu.
     */
    Calendar pCurr;
    Calendar pNext;

  public static final String [] headers={"Sun","Mon","Tue","Wed","Thur","Fri","Sat"}; 
  public static final String[] months = {
    "January","February","March","April","May","June","July","August","September","October","November","December"
  };  
  /**
   * February is listed as 28; callers add the leap day themselves through isLeapYear.
   */
  public static final int[]  daysInMonth={
    31,28,31,30,31,30,31,31,30,31,30,31  
  }; 
  
  /**
   * The 31 buttons are built once; day n is days[n-1], and createTable adds the same instances to
   * the grid again for every month.
   */
  public JButton days[];
  public JButton incMonth;
  public JButton decMonth;
  public JComboBox monthCombo;
  public JButton incYear;
  public JButton decYear;
  public JComboBox yearCombo;
  public JButton close;  
  public JComboBox cycleCombo;
  public JComboBox lutealCombo;
  public JButton lastDate;
  
  public int pDay;
  public int pMonth;
  public int pYear;
  public JButton lineButton;
  JPanel history;
  GridBagLayout layout;
  GridBagConstraints c;
  JScrollPane scrollPane;
  /**
   * Stays true until a day button is clicked; while true, handlers skip cycle shading and
   * getDateString returns dateString.
   */
  private boolean unset=true;
  private String dateString;
  JOvulationCalendarApplet applet;
  private JFrame frame = null;
  Border b;
  TitledBorder tBorder;
  JButton about;
  JButton visit;
  /**
   * Loaded lazily by getResourceBundle on first use.
   */
  private ResourceBundle bundle = null;
  
  public JOvulationCalendar(JOvulationCalendarApplet applet) {
    // Standalone use passes a null applet, which makes isApplet false so prepareFrame sets up the
    // window.
    this(applet, "Ovulation Calendar", new Dimension(360, 390));
  }
  public JOvulationCalendar(JOvulationCalendarApplet applet,
      String title,
      Dimension d) {
    // A null applet means the panel runs in its own frame.
    this.applet = applet;
    unset=true;    
    frame = createFrame(GraphicsEnvironment.getLocalGraphicsEnvironment().
        getDefaultScreenDevice().getDefaultConfiguration());
    setPreferredSize(d);
    col = headers.length;
    now = Calendar.getInstance();
    pCurr = Calendar.getInstance();
    day = now.get(Calendar.DAY_OF_MONTH);
    month = now.get(Calendar.MONTH);
    year = now.get(Calendar.YEAR);
    // One more row than the month needs; createTable adds no filler labels to this last row, so it
    // stays empty.
    row = numberOfRows(year,month)+1;
    scrollPane = new JScrollPane(this);
    scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
    days =  new JButton[31];
    // The buttons must exist before the fonts below, because all three fonts are derived from the
    // first button's font.
    createDayButtons();
    fBold = new Font(days[0].getFont().getFontName(), Font.BOLD, days[0].getFont().getSize());
    fPlain = new Font(days[0].getFont().getFontName(), Font.PLAIN, days[0].getFont().getSize());
    fSmall = new Font(days[0].getFont().getFontName(), Font.PLAIN, 7);
    
    history = new JPanel();
    layout = new GridBagLayout();
    c = new GridBagConstraints();
    history.setLayout(layout);
    b=BorderFactory.createLineBorder(Color.blue);
    // Created here because createTable changes this border's title each time it rebuilds the grid.
    tBorder=BorderFactory.createTitledBorder(
        b,months[month]+' '+String.valueOf(year));
    history.setBorder(tBorder);
    history.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Sizes the grid from the panel size; with the default 360x390 this gives 280x160.
    history.setPreferredSize(new Dimension(
        (int)(d.getWidth() - 80),(int)(d.getHeight() - 230)));
    this.add(history);
    decMonth = new JButton("<");        
    incMonth = new JButton(">");       
    monthCombo = new JComboBox();
    for (int i = 0; i < months.length; i++)   
      monthCombo.addItem(months[i]);
  
    decYear = new JButton("<");
    incYear = new JButton(">");
    yearCombo = new JComboBox();
    // Fills years 1900 to 2099; the increment handlers stop at MIN_YEAR+199 so the index stays
    // inside this list.
    for (int i = 0; i < 200; i++)
      yearCombo.addItem(String.valueOf(i + MIN_YEAR));  
    
    close = new JButton("    Exit     ");
    about = new JButton("    About     ") ;
    
    // Both combos are set before the listeners are attached below, so setting up the initial
    // selection runs no handler.
    monthCombo.setSelectedIndex(month);
    JPanel pane = new JPanel();
    this.add(pane);
    pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
    pane.setAlignmentX(Component.LEFT_ALIGNMENT);
    yearCombo.setSelectedIndex(year - MIN_YEAR);
    decMonth.addActionListener(decMonthListen);
    incMonth.addActionListener(incMonthListen);
    monthCombo.addActionListener(MonthListen);
    decYear.addActionListener(decYearListen);
    incYear.addActionListener(incYearListen);
    yearCombo.addActionListener(YearListen);   
    
    ActionListener closeListener = new ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent actionEvent)
      {
        // Exits only when the Exit button itself is the source of the event.
        if(actionEvent.getSource() == JOvulationCalendar.this.close)
        {
          unset=true;
          // Shows the thank-you dialog only when the bundle's name matches its decrypted key; the
          // program exits either way.
          if(getString("name").equals(decrypt(getString("key"),"LICENSE_KEY_PLACEHOLDER")))
            JOptionPane.showMessageDialog(frame,   
                "This is licensed to "+getString("name")+"\n visit http://www.ovulation-calendar.example", 
                "Thank you! ",  
                JOptionPane.ERROR_MESSAGE,
                createImageIcon("Sundo.jpg", "Main Icon"));
          
          System.exit(0);
        }
      }
    };
    close.addActionListener(closeListener);
    frame.add(scrollPane);
    prepareFrame();
    // Builds the first grid for today's month; nothing is shaded because unset is still true.
    createTable(history,layout,c,col,month,year);
    about = new JButton("Author");
    about.addActionListener(new AboutAction(this));
    visit = new JButton("Visit Website");
    visit.addActionListener(new urlJumpAction(null,"http://www.ovulation-calendar.example"));
    // Runs after close, about and visit exist, because addControl places these buttons in the
    // bottom row.
    addControl(pane);
    history.revalidate();        
    scrollPane.revalidate();     
    // Runs before the frame is shown, so the demo message can appear at start-up.
    checkDemo();
    frame.show();        
    scrollPane.repaint();
  }
  
 public void checkDemo(){
   // Shows the message when the name is shorter than two characters or does not match the
   // decrypted key; getString returns a non-null fallback text, so both checks run even when the
   // bundle lacks these entries.
   if((getString("name").length()<2) || (!(getString("name").equals(decrypt(getString("key"),"LICENSE_KEY_PLACEHOLDER")))))
    JOptionPane.showMessageDialog(frame,   
        "This is a demo version. \n You see this message\n every time you click!\n Please purchase license from \n http://www.ovulation-calendar.example \n or contact John Sample \n Mobile: (555) 0100000000 " +
        		"\n email:contact@ovulation-calendar.example \n Only $2.0 or 100.00 PHP", 
        "Demo Version! ",  
        JOptionPane.ERROR_MESSAGE,
        createImageIcon("Sundo.jpg", "Main Icon"));
 }
  
public static void main(String[] args) {    
    // Set before any component is built, so Metal look-and-feel fonts are created without bold.
    UIManager.put("swing.boldMetal", Boolean.FALSE);    
    // The constructor builds the frame and shows it, so main keeps no reference.
    new JOvulationCalendar(null, "Sundo - Ovulation Calendar", new Dimension(360, 390));  
  }
  
  public ImageIcon createImageIcon(String path,
      String description) {
    // Images are looked up on the classpath in an images folder next to this class.
    String imgLocation = "images/" + path;
    return new ImageIcon(getClass().getResource(imgLocation));
  }

  public JFrame createFrame(GraphicsConfiguration gc) {
    JFrame f = new JFrame(gc);
    f.setIconImage(createImageIcon("Sundo.jpg", "Main Icon").getImage());
    f.setTitle("Sundo-Ovulation Calendar");
    // Closing the window ends the JVM, and prepareFrame also adds a listener that shows the demo
    // check before exiting.
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    return f;
  }
	  public JFrame getFrame() {
	    return frame;
	  }

  public void prepareFrame() {
    // Frame setup runs only in standalone mode and only if createFrame produced a frame.
    if (!isApplet() && getFrame() != null) {
      JFrame f = getFrame();
      f.setTitle("Sundo - Ovulation Calendar");
      f.getContentPane().add(scrollPane, BorderLayout.CENTER);
      // pack must come before the size reads below, because centering uses the packed size.
      f.pack();

      f.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          checkDemo();
          System.exit(0);
        }
      });
	      Rectangle b = f.getGraphicsConfiguration().getBounds();
	      Insets in =
	        Toolkit.getDefaultToolkit().getScreenInsets(f.getGraphicsConfiguration());
	      // Centers horizontally on the screen, but aligns to the left edge when the frame is
	      // wider than the screen; e.g. a 1920-wide screen at x 0 and a 400-wide frame give x 760.
	      int x = b.width < f.getSize().width ?
	        b.x : b.x + (b.width / 2) - (f.getSize().width / 2);
	      int y = b.height < f.getSize().height ?
	        b.y : b.y + (b.height / 2) - (f.getSize().height / 2);
	      // Keeps the top edge below the top screen inset, such as a menu bar, so the title bar
	      // stays reachable.
	      f.setLocation(x, y < in.top ? in.top : y);
	    }
	  }
  public JOvulationCalendarApplet getApplet() {
    return applet;
  }
  public boolean isApplet() {
    return applet != null;
  }  

  public void createTable(JPanel history,GridBagLayout layout, GridBagConstraints c,
      int col, int month,int year) {
     // Column (0 = Sunday) of day 1, which is the number of empty cells before it in the first
     // row.
     int firstCol = calcFirstOfMonth(year, month);
     row = numberOfRows(this.year,this.month)+1;
     int end = daysInMonth[this.month];
     // Leap February gets 29 buttons.
     if ((this.month == FEBRUARY) && (isLeapYear(this.year)))
       end++;
     // Removes every cell so the same day buttons can be added again in order for the new month.
     history.removeAll(); 
     history.repaint();
       int curDay=now.get(Calendar.DAY_OF_MONTH);
       // Only today's button in the current month and year is red; any other month sets that index
       // back to black, because the buttons are shared between months.
       if((this.month==now.get(Calendar.MONTH))&&(this.year==now.get(Calendar.YEAR)))
       days[curDay-1].setForeground(Color.red);
       else
       days[curDay-1].setForeground(Color.black);
       tBorder.setTitle(months[this.month]+' '+ String.valueOf(this.year));
       // Header row; giving the last label REMAINDER makes GridBagLayout start a new row after it.
       for (int i = 0; i < col; i++) {
        JLabel box = new JLabel(headers[i]);
        box.setHorizontalAlignment(SwingConstants.CENTER);
        if (i < col - 1)
          c.gridwidth = 1;
        else
          c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = weights[i];
        c.fill = GridBagConstraints.BOTH;
        layout.setConstraints(box, c);
        history.add(box);        
        box.repaint();
      }
      for (int i = 0; i < row; i++) {
        for (int a = 0; a < col; a++) {
          if (a < col - 1)
            c.gridwidth = 1;
          else
            c.gridwidth = GridBagConstraints.REMAINDER;
          c.weightx = weights[a];
          c.fill = GridBagConstraints.BOTH;
          // Cell index k = i*col + a holds day k - firstCol + 1 when firstCol <= k < firstCol +
          // end; e.g. March 2000 has firstCol 3, so cells 3..33 take days[0..30] and cells 0..2
          // become blank labels.
          if ((((i * col) + (a + 1)) - firstCol <= end) && 
              (((i * col) + a) >= firstCol)
              ) {
              if (((i * col) + a) - firstCol<31)
              {
              layout.setConstraints(days[((i * col) + a) - firstCol], c);
              history.add(days[((i * col) + a) - firstCol]);
              days[((i * col) + a) - firstCol].repaint();
              }
          }
          else if(!(i==(row-1)))
          {
            JLabel box = new JLabel();
            layout.setConstraints(box, c);
            history.add(box);
          }
        }
      }
    history.grabFocus();
    history.repaint();
  }
 public void addControl(JPanel pane)
 {    
  // Builds the controls below the grid: navigation row, cycle inputs, legend and action buttons,
  // in that top-to-bottom order.
  JLabel lb1 = new JLabel("Menstrual Cycle  ");
  JLabel lb2 = new JLabel("Luteal Phase  ");
  JLabel lb3 = new JLabel("First day of Last Menstruation  ");
  JLabel lb = new JLabel("   ");
  JButton mensButtons[]=new JButton[4];
  JButton dotGirl[]=new JButton[4];
  JButton dotBoy[]=new JButton[3];
  JLabel lb8 = new JLabel(" Menstruation Period             ");
  JLabel lb9 = new JLabel(" Fertility Period");
  // Disabled so it only shows the computed period start; clicking a day button is the way to set
  // it.
  lastDate = new JButton("click from above!");
  JPanel controlPane = new JPanel();
  controlPane.setLayout(new FlowLayout(FlowLayout.CENTER));
  controlPane.add(decMonth);
  controlPane.add(monthCombo);
  controlPane.add(incMonth);
  controlPane.add(decYear);
  controlPane.add(yearCombo);
  controlPane.add(incYear);
  pane.add(controlPane);
  JPanel inputPane = new JPanel();
  Border b;
  b=BorderFactory.createLineBorder(Color.blue);
  inputPane.setLayout(new BoxLayout(inputPane,BoxLayout.Y_AXIS));
  inputPane.setBorder(b);
  inputPane.setPreferredSize(new Dimension(350,70));

  JPanel p1 = new JPanel();
  p1.setLayout(new BoxLayout(p1,BoxLayout.X_AXIS));
  p1.setLayout(new FlowLayout(FlowLayout.LEFT));
  p1.add(lb3);     
  lastDate.setEnabled(false);
  p1.add(lastDate);
  inputPane.add(p1);  
  p1.setPreferredSize(new Dimension(350, 20));  
  JPanel p2 = new JPanel();
  p2.setLayout(new BoxLayout(p2,BoxLayout.X_AXIS));
  p2.setLayout(new FlowLayout(FlowLayout.LEFT));
  p2.setPreferredSize(new Dimension(350, 20)); 
  cycleCombo=new JComboBox();
  p2.add(lb1);
  // Items 21 to 35; getCalcOvu and getNextOvu rebuild the length as index + 21, so index 7 is a
  // 28-day cycle.
  for (int i = 21; i <= 35; i++)
     cycleCombo.addItem(i);  
  cycleCombo.setSelectedIndex(7);
  p2.add(cycleCombo);
  p2.add(lb);
  p2.add(lb2);  
  lutealCombo=new JComboBox();
  // Items 10 to 18, read back as index + 10; index 4 is a 14-day luteal phase.
  for (int i = 10; i <= 18; i++)
     lutealCombo.addItem(i);
  lutealCombo.setSelectedIndex(4);
  lutealCombo.setToolTipText("right-CLICK @ number!");
  p2.add(lutealCombo);
  inputPane.add(p2);
  pane.add(inputPane);
  TitledBorder tb2 = BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.blue), "Legend");
  JPanel legendPane = new JPanel();
  legendPane.setLayout(new BoxLayout(legendPane,BoxLayout.Y_AXIS));
  legendPane.setBorder(tb2);
  legendPane.setPreferredSize(new Dimension(350,70));  
  // Legend swatches: four for menstruation, four "GIRL" and three "BOY" days, the same counts
  // tryShade paints.
  for(int i=0;i<4;i++)
  {     
     mensButtons[i] = new JButton();
     mensButtons[i].setFont(fSmall);
     mensButtons[i].setPreferredSize(new Dimension(30, 12));
     dotGirl[i] = new JButton("GIRL");
     dotGirl[i].setFont(fSmall);
     dotGirl[i].setPreferredSize(new Dimension(30, 12));
     dotGirl[i].setBorder(new LineBorder(Color.gray));
     if(i<3)
     {
       dotBoy[i] = new JButton("BOY");
       dotBoy[i].setFont(fSmall);
       dotBoy[i].setPreferredSize(new Dimension(30, 12));
       dotBoy[i].setBorder(new LineBorder(Color.gray));
     }         
  }
  JPanel p3 = new JPanel();
  p3.setLayout(new FlowLayout(FlowLayout.LEFT,1,1));
  // Start colour and step per swatch match tryShade's menstruation loop, so the legend shows the
  // same shades as the calendar; e.g. the first swatch is (188,64,64) and the fourth is
  // (218,154,154).
  int r=188;
  int g=64;
  int bl=64;
  for(int i=0;i<4;i++)
  {     
     mensButtons[i].setBackground(new Color(r,g,bl));
     mensButtons[i].setEnabled(false);
     if(r<255)r=r+10;
     if(g<255)g=g+30;
     if(bl<255)bl=bl+30;    
     p3.add(mensButtons[i]);
  }  
  p3.add(lb8);  
  legendPane.add(p3);  
  p3.setPreferredSize(new Dimension(350, 20)); 
  JPanel pb = new JPanel();
  history.setLayout(layout);
  pb.setLayout(new FlowLayout(FlowLayout.LEFT,1,1));
  // Same start and steps as tryShade's first fertile loop, from (250,250,150) to (253,253,225).
  r=250;
  g=250;
  bl=150;
  for(int i=0;i<4;i++)
  {     
     dotGirl[i].setBackground(new Color(r,g,bl));
     dotGirl[i].setEnabled(false);
     dotGirl[i].setToolTipText("conceive girl");
     if(r<255)r++;
     if(g<255)g++;
     if(bl<255)bl=bl+25;    
     pb.add(dotGirl[i]);
  }
  // Same start and steps as tryShade's last loop; the second, (132,177,243), is the shade of the
  // bold ovulation day.
  r=100;
  g=149;
  bl=237;
  for(int i=0;i<3;i++)
  {     
     dotBoy[i].setBackground(new Color(r,g,bl));
     dotBoy[i].setEnabled(false);
     dotBoy[i].setToolTipText("conceive boy");
     if(r<255)r=r+32;
     if(g<255)g=g+28;
     if(bl<255)bl=bl+6;     
     pb.add(dotBoy[i]);
  }     
  pb.add(lb9);    
  legendPane.add(pb);
  pb.setPreferredSize(new Dimension(350, 10)); 
  pane.add(legendPane);  
  JPanel resultPane = new JPanel();
  resultPane.setLayout(new FlowLayout(FlowLayout.CENTER));    
  resultPane.add(close);
  resultPane.add(about);
  resultPane.add(visit);
  pane.add(resultPane);
  // Listeners are attached only after the default selections, so those selections trigger no
  // update.
  cycleCombo.addActionListener(updateListener);
  lutealCombo.addMouseListener(lutealMouseListener);
  lutealCombo.addActionListener(updateListener);  
 }
    
    public void getCalcOvu()
    {
        // Combo indexes map back to days: cycle length 21..35 and luteal phase 10..18.
        int cycleLength=cycleCombo.getSelectedIndex()+21;
        int luteal=lutealCombo.getSelectedIndex()+10;
        Calendar lastMens;
        // Works on a copy, so pCurr, which getNextOvu has just placed, is not moved.
        lastMens=(Calendar)pCurr.clone();
        // Clears shading left by an earlier month or an earlier start date before painting again.
        for(int i=0;i<31;i++)
        {
          days[i].setBackground(Color.cyan);
          days[i].setFont(fPlain);
          days[i].setToolTipText("");
          
        }
        // Offsets counted back from a period start: the fertile window covers start-(luteal+5) to
        // start-(luteal-1), with ovulation at start-luteal.
        int fertilityFinish=luteal+1;
        int fertilityStart=luteal+5;        
        // Shades the cycles that begin one cycle before, at, and one cycle after pCurr, because
        // each period's fertile window falls in the cycle before it; with a 28-day cycle starting
        // Jan 13, the January window is the one before the Feb 10 start (Jan 22 to Jan 28).
        lastMens.add(Calendar.DAY_OF_MONTH,-cycleLength);        
        tryShade(lastMens,fertilityFinish,fertilityStart);
        lastMens.add(Calendar.DAY_OF_MONTH,cycleLength);
        tryShade(lastMens,fertilityFinish,fertilityStart);
        lastMens.add(Calendar.DAY_OF_MONTH,cycleLength);
        tryShade(lastMens,fertilityFinish,fertilityStart);  
    }
    
    /**
     * Paints one cycle: period days from lastMens, then the seven fertile days that come before
     * it. The moves add up to zero, so lastMens ends on the same date it started, which getCalcOvu
     * relies on. With luteal 14 (finish 15, start 19) and period start S: S..S+3 are menstruation,
     * S-19..S-16 are girl days and S-15..S-13 are boy days, with S-14 bold as ovulation.
     */
    public void tryShade(Calendar lastMens,int fertilityFinish,int fertilityStart)
    {
       int count=0;
       int r=188;
       int g=64;
       int b=64;
       for(int i=0;i<4;i++)
       {
          count=lastMens.get(Calendar.DAY_OF_MONTH)-1;
          // Only dates in the shown month are painted; the day of month gives the button index.
          if((count<31)&&(lastMens.get(Calendar.MONTH)==month))
          days[count].setBackground(new Color(r,g,b));
          if(r<255)r=r+10;
          if(g<255)g=g+30;
          if(b<255)b=b+30;
          lastMens.add(Calendar.DAY_OF_MONTH,+1);
       }
       // After four days the cursor is at S+4, so stepping back fertilityStart+4 lands on
       // S-fertilityStart.
       lastMens.add(Calendar.DAY_OF_MONTH,-(fertilityStart+4));
       r=250;
       g=250;
       b=150;
       for(int i=0;i<4;i++)
       {
          count=lastMens.get(Calendar.DAY_OF_MONTH)-1;
          if((count<31)&&(lastMens.get(Calendar.MONTH)==month))
          days[count].setBackground(new Color(r,g,b));
          if(r<255)r++;
          if(g<255)g++;
          if(b<255)b=b+25;
          lastMens.add(Calendar.DAY_OF_MONTH,+1);
       }
       // The cursor is at S-fertilityStart+4; this step of fertilityStart-fertilityFinish-4 lands
       // on S-fertilityFinish.
       lastMens.add(Calendar.DAY_OF_MONTH,-(fertilityFinish+4)+fertilityStart);
       r=100;
       g=149;
       b=237;
       for(int i=0;i<3;i++)
       {
          count=lastMens.get(Calendar.DAY_OF_MONTH)-1;
          if((count<31)&&(lastMens.get(Calendar.MONTH)==month))
          {
            days[count].setBackground(new Color(r,g,b));
            // The middle of the three days is S-luteal, marked as ovulation.
            if(i==1)
            {
              days[count].setFont(fBold);  
              days[count].setToolTipText("ovulation");
            }
          }
          lastMens.add(Calendar.DAY_OF_MONTH,+1);
          if(r<255)r=r+32;
          if(g<255)g=g+28;
          if(b<255)b=b+6;
       }
       // The cursor is at S-fertilityFinish+3, so this returns it to S.
       lastMens.add(Calendar.DAY_OF_MONTH,fertilityFinish-(3));
     }
    
    //check if the current date is beyond the chosen date
    public boolean isCurrentGreater(int iMonth,int iDay,int iYear)
    {        
        int currentY=pCurr.get(Calendar.YEAR);
        int currentM=pCurr.get(Calendar.MONTH);
        int currentD=pCurr.get(Calendar.DAY_OF_MONTH);        
        if(currentY>iYear)
        return true;
        else if(currentY==iYear)
        {
            if(currentM>iMonth)   
             return true;
            else if(currentM==iMonth)
            {    
             if(currentD>iDay)       
              return true;         
             else 
            return false;
            }
            else
            return false;
        }         
        else
           return false;
    }
   /**
    * True when pCurr falls on exactly the given date.
    */
   public boolean isCurrentEqual(int iMonth,int iDay,int iYear)
    {        
        int currentY=pCurr.get(Calendar.YEAR);
        int currentM=pCurr.get(Calendar.MONTH);
        int currentD=pCurr.get(Calendar.DAY_OF_MONTH);
        if((currentY==iYear) && (currentM==iMonth) && (currentD==iDay))
        return true;
        else
        return false;
      }
   // moves pCurr by whole cycles to the first period start after the 1st of the shown month
   public void getNextOvu()
    {
       int cycleLength=cycleCombo.getSelectedIndex()+21;  
       // Example with a 28-day cycle and January shown: pCurr Feb 10 steps back to Jan 13 and then
       // Dec 16, and adding one cycle gives Jan 13. A start landing exactly on the 1st in this
       // branch ends one cycle later instead.
       if(isCurrentGreater(month,1,year))
       {
       while(isCurrentGreater(month,1,year))
         pCurr.add(Calendar.DAY_OF_MONTH,-cycleLength);        
       pCurr.add(Calendar.DAY_OF_MONTH,cycleLength);
       }
       else if(isCurrentEqual(month,1,year))
       {
         return;
       }
       else
       {
         // A start before the month steps forward until it is past the 1st.
         while(!isCurrentGreater(month,1,year))
           pCurr.add(Calendar.DAY_OF_MONTH,cycleLength);
       }
    }
   ActionListener updateListener = new ActionListener()
   {
     public void actionPerformed(java.awt.event.ActionEvent actionEvent)
     {
       // Without a clicked start date only the grid is rebuilt, with no shading.
       if(!unset)
       {
        getNextOvu();
        lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY));       
        getCalcOvu();
       }
       createTable(history,layout,c,col,month,year);
       history.revalidate();
       scrollPane.revalidate();
       checkDemo();
     }
   };
   
   MouseListener lutealMouseListener = new MouseAdapter() {
     public void mouseClicked(MouseEvent mouseEvent) {
       // Double clicks are ignored so the help text is shown once.
       if (mouseEvent.getClickCount() != 1)
       return;
       if(mouseEvent.getSource()==lutealCombo)
       {
      // Only a right click shows the luteal-phase help.
      if (mouseEvent.getButton() == MouseEvent.BUTTON3)
       JOptionPane.showMessageDialog(getFrame(),   
           "The luteal phase starts at ovulation and \n" +
           "ends the day before your next period. \n" +
           "If you are not sure, you can assume it is \n" +
           "14 days(average length for most women)");
       }
     }
   };
   
   MouseListener dateMouseListener = new MouseAdapter() {
     public void mouseClicked(MouseEvent mouseEvent) {
       if (mouseEvent.getClickCount() != 1)
       return;      
       // Finds which day button was clicked; its index + 1 is the chosen day of month.
       for(int i=0; i < JOvulationCalendar.this.days.length; i++)
       {
       	 if(mouseEvent.getSource()==JOvulationCalendar.this.days[i])
	       {
	         day=i + 1;
	         unset=false;
	         lastDate.setText(getDateString(MMM_DD_YYYY)); 
	         // Sets the cycle anchor to the clicked date; getNextOvu then moves it only when the
	         // date lands exactly on the 1st.
	         pCurr.set(year,month,day);
	         getNextOvu();
	         // Replaces the text set just above with the anchor date after getNextOvu.
	         lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY));           
	         getCalcOvu();
	         createTable(history,layout,c,col,month,year);
	         history.revalidate();        
	         scrollPane.revalidate();
	         checkDemo();
	       }
       } 
     }
   };

   KeyListener dayKeyListener = new KeyAdapter() {
     public void keyPressed(KeyEvent keyEvent) {
       KeyPressed(keyEvent);
     }
   };

   ActionListener MonthListen = new ActionListener()
   {
    public void actionPerformed(java.awt.event.ActionEvent actionEvent)
    {
      // Also runs when the month buttons call setSelectedIndex, because a JComboBox fires its
      // action listeners when its selection is set in code.
      month=monthCombo.getSelectedIndex();
      if(!unset)
      {
       getNextOvu();
       lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY));       
       getCalcOvu();
      }
      createTable(history,layout,c,col,month,year);
      history.revalidate();
      scrollPane.revalidate();
      checkDemo();
    }
   };

    ActionListener decMonthListen = new ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent actionEvent)
      {
        // January steps back to December of the previous year and updates the year combo to match.
        if(month > 0)
          month = month - 1;
        else
        {
          month = 11;
          year = year - 1;
          yearCombo.setSelectedIndex(year - MIN_YEAR);          
        }
        monthCombo.setSelectedIndex(month);
        if(!unset)
        {
          getNextOvu();
          lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY));           
          getCalcOvu();
        }
        createTable(history,layout,c,col,month,year);  
        history.revalidate();
        scrollPane.revalidate();
      }
    };
    ActionListener incMonthListen = new ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent actionEvent)
      {
        if(JOvulationCalendar.this.month < 11)
          JOvulationCalendar.this.month = month + 1;
        else if(year < MIN_YEAR+199)
        {
          JOvulationCalendar.this.month = 0;
          JOvulationCalendar.this.year = year + 1;
          yearCombo.setSelectedIndex(year - MIN_YEAR);
        }
        monthCombo.setSelectedIndex(month);
        if(!unset)
        {
          getNextOvu();
          lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY));           
          getCalcOvu();
        }
        createTable(history,layout,c,col,month,year);
        history.revalidate();
        scrollPane.revalidate();
      }
    };
    ActionListener YearListen = new ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent actionEvent)
      {
        // The year is read straight from the combo index.
        year = yearCombo.getSelectedIndex()+MIN_YEAR;
        if(!unset)
        {
         getNextOvu();
         lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY)); 
         getCalcOvu();
        }
        createTable(history,layout,c,col,month,year);
        history.revalidate();
        scrollPane.revalidate();
      }
    };

    ActionListener decYearListen = new ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent actionEvent)
      {
        // Stops at 1900, the first year in the combo.
        if(year > MIN_YEAR)
          year = year - 1;
        yearCombo.setSelectedIndex(year - MIN_YEAR);
        if(!unset)
        {
          getNextOvu();
          lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY));           
          getCalcOvu();
        }
        createTable(history,layout,c,col,month,year);
        history.revalidate();
        scrollPane.revalidate();
      }
   };
    
    ActionListener incYearListen = new ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent actionEvent)
      {
    	// Stops at 2099, the last year in the combo.
    	if(year < MIN_YEAR+199)
          year = year + 1;
        yearCombo.setSelectedIndex(year - MIN_YEAR);
        if(!unset)
        {
         getNextOvu();
         lastDate.setText(getDateStringFromCurrent(MMM_DD_YYYY)); 
         getCalcOvu();
        }
        createTable(history,layout,c,col,month,year);
        history.revalidate();        
        scrollPane.revalidate();
      } 
    };  
    
   /**
    * Page Up/Down move focus four day buttons back or forward, and Home/End move it one.
    */
   public void KeyPressed(KeyEvent e)
   {
      switch(e.getKeyCode())
    {
         case KeyEvent.VK_PAGE_UP:
           this.setCellFocus(-4);
           break;
         case KeyEvent.VK_PAGE_DOWN:
           this.setCellFocus(+4);
           break;
        case KeyEvent.VK_END:
           this.setCellFocus(+1);
           break;
        case KeyEvent.VK_HOME:
           this.setCellFocus(-1);
           break;
         default:
           break;
    }
  } 
     
    public void  createDayButtons()
    { 
        // Each button is created with the shared click and key listeners; field initializers run
        // before the constructor body, so those listeners already exist here.
        for (int i = 0; i < 31; i++)
       {
                     days[i] = new JButton(String.valueOf(i + 1));
                     days[i].setBorder(new LineBorder(Color.black));
                     days[i].addMouseListener(dateMouseListener);
                     days[i].addKeyListener(dayKeyListener);
                     days[i].setToolTipText("click me to set last menstruation");
        }
      }
   
    public int getSelectedDay() {
        return day;
      }
    public int getSelectedMonth() {
        return month;
      }   
    public int getSelectedYear() {
        return year;
    }  
    
    /**
     * Formats pCurr, the projected period start, rather than the clicked day; an unknown format
     * code gives an empty string.
     */
    public String getDateStringFromCurrent(int nFormat)
    {
        int m = pCurr.get(Calendar.MONTH);
        int d = pCurr.get(Calendar.DAY_OF_MONTH);
        int y = pCurr.get(Calendar.YEAR);
     
        switch (nFormat)
        {
          case MONTH_DD_YYYY:
            return String.format("%s %d, %d", months[m], d, y);
          case MMM_DD_YYYY:
            return String.format("%s %d, %d", months[m].substring(0,3), d, y);
          case MM_DD_YY:
            // Two-digit year is y modulo 1000, so 2005 prints "05" and 1999 prints "999".
            return String.format("%02d/%02d/%02d", m+1,d, y - y / 1000 * 1000);
          case DD_MM_YY:
            return String.format("%02d/%02d/%02d", d, m+1,y - y / 1000 * 1000);
        }
        return "";
      }
    
    public String getDateString(int nFormat)
    {
        // dateString is only set by setDateString, so before that call this returns null.
        if (unset) return dateString;
        
        switch (nFormat)
        {
          case MONTH_DD_YYYY:
            return String.format("%s %d, %d", months[month], day, year);
          case MMM_DD_YYYY:
            return String.format("%s %d, %d", months[month].substring(0,3), day, year);
          case MM_DD_YY:
            return String.format("%02d/%02d/%02d", month+1,day, year - year / 1000 * 1000);
          case DD_MM_YY:
            return String.format("%02d/%02d/%02d", day, month+1,year - year / 1000 * 1000);
        }
        return "";
      }
   
    /**
     * Parses str into month, day and year and keeps the raw text; a month name that matches
     * nothing leaves month unchanged.
     */
    public void setDateString(int nFormat, String str)
    {
        int end = 0, start = 0;
        String substr = "";
        dateString = str;
     
        switch (nFormat)
        {
          case MONTH_DD_YYYY:
          case MMM_DD_YYYY:
            end = str.indexOf(" ");
            substr = str.substring(start, end);
            for (int i = 0; i < months.length; i++)
            {
              // Takes the first month whose name contains the token, ignoring case; "Mar 5, 2024"
              // gives month 2, day 5 and year 2024, and setting i ends the search.
              if (months[i].toUpperCase().indexOf(substr.toUpperCase()) >= 0)
              {
                month = i;
                i = months.length;
              }
            }
            start = end + 1;
            end = str.indexOf(",");
            day = Integer.valueOf(str.substring(start, end));
            year = Integer.valueOf(str.substring(end + 1).trim());
            break;
     
          case MM_DD_YY:
            month = Integer.valueOf(str.split("/")[0]) - 1;
            day = Integer.valueOf(str.split("/")[1]);
            // Takes the year as written, so "03/05/24" stores year 24, not 2024.
            year = Integer.valueOf(str.split("/")[2]);
            break;
     
          case DD_MM_YY:
            month = Integer.valueOf(str.split("/")[1]) - 1;
            day = Integer.valueOf(str.split("/")[0]);
            year = Integer.valueOf(str.split("/")[2]);
            break;
        }
      }
    
     public int getYearsPassed()
     {
          // Whole years from the selected date to the launch date; e.g. selected Mar 15, 2000 and
          // now Mar 10, 2024 gives 24, minus one because the day has not been reached, which makes
          // 23.
          int yearsPassed = now.get(Calendar.YEAR) - year;
          int m = now.get(Calendar.MONTH);
          if (month > m)
            yearsPassed--;
          else
            if (month == m)
              if (day > now.get(Calendar.DAY_OF_MONTH))
                yearsPassed--;
          return yearsPassed;
        }
   public void setCellFocus(int offset)
     {
          // Goes through the first row*col day indexes to find the focused button, then moves
          // focus by offset only when the target is still one of the 31 buttons.
          for(int j=0; j<row; j++)
          for (int i = 0; i < col; i++)
          if ((j * col + i < 31) && days[j * col + i].isFocusOwner())
              if((j * col + i + offset>=0) && (j * col + i + offset <31))
                days[j * col + i + offset].grabFocus();
      }
   
     public boolean isFutureOrPresent()
     {
          // Compares the selected date with the launch date; today counts as present.
          int d = now.get(Calendar.DAY_OF_MONTH);
          int m = now.get(Calendar.MONTH);
          int y = now.get(Calendar.YEAR);     
          if (year > y) return true;
          if (year == y)
          {
            if (month > m) return true;
            if (month == m)
            {
              if (day > d) return true;
              if (day == d) return true;
            }
          }
        return false;
        }
     public boolean isPast()
     {
         // True only for dates strictly before the launch date.
         int d = now.get(Calendar.DAY_OF_MONTH);
         int m = now.get(Calendar.MONTH);
         int y = now.get(Calendar.YEAR);     
         if (year < y) return true;
         if (year == y)
         {
           if (month < m) return true;
           if (month == m)
           {
             if (day < d) return true;
           }
         }
         return false;
     }
    
    /**
     * Rows needed for the month's days; e.g. March 2000 starts on column 3, 3+31 = 34 <= 35 gives
     * 5 rows, while a start on column 5 gives 36 and 6 rows. Years before 1582 and bad months
     * return -1.
     */
    public int numberOfRows(int year, int month)
    {
        if (year < 1582  ) return -1;  
        if (month < 0 || month > 11) return -1;        
        int start            = calcFirstOfMonth(year, month);
        int sum = start + daysInMonth[month];
        // A non-leap February that starts on Sunday fills exactly four full weeks.
        if ((month == FEBRUARY) && (!isLeapYear(year)) && (start == 0)) return 4;
        if ((month == FEBRUARY) && (isLeapYear(year))) sum++;
        return (sum <= 35) ? 5 : 6;
    }
  int calcFirstOfMonth(int year, int month)
    {
        if (year < 1582)  return -1; // error
       if (month < 0 || month > 11) return -1; // error
        int januaryFirst = calcJanuaryFirst(year);
        // Adds the days of the months before this one to the January 1 weekday, plus a leap day
        // after February; e.g. March 2000: 6 + 31 + 28 + 1 = 66, and 66 % 7 = 3, a Wednesday.
        for (int i = 0; i < month; i++)  januaryFirst += daysInMonth[i];
        if (month > FEBRUARY)
          if (isLeapYear(year))
            ++januaryFirst;              
        return januaryFirst % 7; // 0-6 sun-sat
    }
    int getDaysOfMonth(int year, int month)
    {
        if (year < 1582 ) return -1; // error
       if (month < 0 || month > 11) return -1; // error
    // Same sum as calcFirstOfMonth but without the modulo, so the result is the January 1 weekday
    // plus the days before this month, not a day count.
    int januaryFirst = calcJanuaryFirst(year);
    for (int i = 0; i < month; i++) januaryFirst += daysInMonth[i];
            if (month > FEBRUARY)if (isLeapYear(year)) ++januaryFirst;
     return januaryFirst;
    }
   boolean isLeapYear(int year)
    {
     // Century years are leap only when divisible by 400: 1900 is not, 2000 and 2024 are.
     if (year % 100 == 0) return year % 400 == 0;
     else                 return year %   4 == 0;
    }
    int calcJanuaryFirst(int year)
    {
        if (year < 1582) return -1; // error

        // 5 is the offset for 1582; every year moves the weekday by one and every leap year by one
        // more. For 2000: 5 + 418 + 101 = 524, and 524 % 7 = 6, which is Saturday.
        return (5 + (year - 1582) + calcLeapYears(year)) % 7;
    }

  int calcLeapYears(int year)
    {
        if (year < 1582) return -1; // error
    // Counts leap years from 1582 up to year-1, so a year's own leap day does not shift its
    // January 1; for 2000: 104 - 4 + 1 = 101.
    return ((year - 1581) / 4) - ((year - 1501) / 100) + ((year - 1201) / 400);
     }
   public static final char KeyTableMap [] = {'0', '9', 'Z', '&', 'O', '7', 's', '6', '=', '5', 'V', '1', '+', 'Y', 'M', 'X', '*', 'W', 'E', 'A', ' ', 'U', '-', 'T', 'H', '}', 'I', 'R', 'J', 'Q', 'K', 'P', 'L', '2', 'C', 'N', '~', 'B', '!', '_', ':', 'z', ',', 'y', 'c', '.', 'd', '/', 'e', '>', 'f', 'u', 'g', 't', 'h', '3', 'i', 'r', 'j', 'q', 'k', 'p', 'l', 'o', 'm', 'n', '@', ')', '#', '(', '$', 'D', '%', '8', '^', '`', 'G', '4', '[', ']', '|', 'a', ';', 'b', '"', 'x', '?', 'w', '<', 'v', 'F', '{', 'S'};
      // shifts each character back along KeyTableMap by the position of the matching key character
      public String decrypt(String s, String key)
      {
              int keyIndex = 0;
              int shift = 0;
              int pos = 0;
              int length = 0;
              int keyLength = 0;
              String table = new String(KeyTableMap);
   
              String result = new String();
      length = s.length();
              keyLength = key.length();
              
              // An empty key returns the input unchanged.
              if (keyLength > 0)
              {
                      for (int i = 0; i < length; i++)
                      {       
                              // The key is used in a cycle, one key character per input character.
                              shift = table.indexOf(key.charAt(keyIndex));
                              if (keyIndex < keyLength - 1) keyIndex += 1;
                              else keyIndex = 0;
                              // Characters not found in the table are copied unchanged.
                              pos = table.indexOf(s.charAt(i));
                              if (pos >= 0)
                              {
                                      // Adding 93 before subtracting keeps the index from going
                                      // negative; e.g. pos 2 with shift 5 gives 90.
                                      if (pos < shift) pos += 93;
                                      pos -= shift;
                                    result += table.charAt(pos);
                            }
                            else result += s.charAt(i);
                    }
            }
            else result = s;
            return(result);
     }
    /**
     * Hides the about dialog without disposing it, so AboutAction can show it again.
     */
    class OkAction extends AbstractAction {
        JDialog aboutBox;
        protected OkAction(JDialog aboutBox) {
          super("OkAction");
          this.aboutBox = aboutBox;
        }
        public void actionPerformed(ActionEvent evt) {
          aboutBox.setVisible(false);
        }
      }

      class AboutAction extends AbstractAction {
        JOvulationCalendar calendar;
        JDialog aboutBox;
        protected AboutAction(JOvulationCalendar calendar) {
          super("AboutAction");
          this.calendar = calendar;
        }
        public void actionPerformed(ActionEvent evt) {
          // The dialog is built on the first click only and reused after that.
          if (aboutBox == null) {
            JPanel aboutPanel = new AboutPanel(calendar);
            aboutPanel.setLayout(new BorderLayout());
            // Non-modal, so the calendar keeps working while the dialog is open.
            aboutBox = new JDialog(calendar.getFrame(), "Ovulation", false);
            aboutBox.setResizable(false);
            aboutBox.getContentPane().add(aboutPanel, BorderLayout.CENTER);
            JPanel buttonpanel = new JPanel();
            buttonpanel.setOpaque(false);
            JButton ok = (JButton)buttonpanel.add(new JButton("OK"));            
            JButton website = (JButton)buttonpanel.add(new JButton("visit website"));
            aboutPanel.add(buttonpanel, BorderLayout.SOUTH);
            ok.addActionListener(new OkAction(aboutBox));
            website.addActionListener(new urlJumpAction(aboutBox,"http://www.ovulation-calendar.example"));          
        }
          
	      aboutBox.pack();
	      // Needs the calendar panel on screen; the dialog opens 10 pixels right of and below the
	      // panel's corner.
	      Point calendarLocation = calendar.getLocationOnScreen();
	      aboutBox.setLocation(
	        calendarLocation.x + 10,
	        calendarLocation.y + 10);
	      
	      aboutBox.show();
        }
      }

      class AboutPanel extends JPanel {
        ImageIcon aboutimage = null;
        JOvulationCalendar calendar = null;
        public AboutPanel(JOvulationCalendar calendar) {
          this.calendar = calendar;
          aboutimage = calendar.createImageIcon("SundoSplash.jpg", "Main Icon");
          setOpaque(false);
        }
        public void paint(Graphics g) {
          // The image is painted first, and super.paint then draws the child buttons on top;
          // setOpaque(false) keeps super.paint from filling the background over the image.
          aboutimage.paintIcon(this, g, 0, 0);
          super.paint(g);
        }
        public Dimension getPreferredSize() {
          // Sized to the splash image, so pack makes the dialog fit it.
          return new Dimension(
            aboutimage.getIconWidth(),
            aboutimage.getIconHeight());
        }
      }
      
      
      public ResourceBundle getResourceBundle() {
        if (bundle == null)
          bundle = ResourceBundle.getBundle("resources.sundo");
        return bundle;
      }

      /**
       * Returns a "Could not find resource" text instead of failing when the bundle or the key is
       * missing, and logs the miss to standard output.
       */
      public String getString(String key) {
        String value = null;
        try {
          value = getResourceBundle().getString(key);
        } catch (MissingResourceException ex) {
          System.out.println(
            "java.util.MissingResourceException: " +
            "Couldn't find value for: " + key);
        }
        if (value == null) {
          value = "Could not find resource: " + key + "  ";
        }
        return value;
      }
      
      /**
       * Passes its URL to BrowserControl.displayURL; when built with a dialog, it also hides that
       * dialog, and the main window's Visit button passes null.
       */
      class urlJumpAction extends AbstractAction {
          String urlPath;
          JDialog aboutBox;
          protected urlJumpAction(JDialog aboutBox,String urlPath) {
              super();
            this.aboutBox = aboutBox;
            this.urlPath = urlPath;
          }
          public void actionPerformed(ActionEvent evt) {
              BrowserControl.displayURL(urlPath);
          if (aboutBox != null)
            aboutBox.setVisible(false);
          }
        }
     
}
