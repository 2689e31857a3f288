/*
 * Lets a user edit three plot titles and the minimum, maximum and increment of an X and a Y axis,
 * starting from values given to the constructor. A focus adapter on each text field calls
 * focusLost when the field loses focus. That method checks the text, then either stores it in this
 * panel's fields or shows an error dialog and restores the old value. After a stored change it
 * passes "GET Title", "GET X" or "GET Y" to notifyObservers of the Observable given at
 * construction, if there is one. Callers read the accepted values back through getTitle and the
 * six limit getters.
 */
package calrivo.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class calrivoPlotMvsPHILimitsPanel extends JPanel {
	
	/**
	 * Codes that focusLost stores in limitsControl, one per numeric text field.
	 */
	private static final int XMIN = 0;
	private static final int XMAX = 1;
	private static final int XINC = 2;
	private static final int YMIN = 3;
	private static final int YMAX = 4;
	private static final int YINC = 5;
	
	/**
	 * May be null; every notification below checks for null first, so the panel also works with no
	 * Observable.
	 */
	private Observable notifier   = null;
	private String sTitle1        = "";
	private String sTitle2        = "";
	private String sTitle3        = "";
	/**
	 * Accepted limits: each numeric text field shows one of these and is reset to it whenever an
	 * entry for it is rejected.
	 */
	private double dXmax          = 0.0;
	private double dXmin          = 0.0;
	private double dXincr         = 0.0;
	private double dYmax          = 0.0;
	private double dYmin          = 0.0;
	private double dYincr         = 0.0;
	private JTextField txtTitle1  = new JTextField();
	private JTextField txtTitle2  = new JTextField();
	private JTextField txtTitle3  = new JTextField();
	private JLabel     lblXAxis   = new JLabel();
	private JLabel     lblXmin    = new JLabel();
	private JLabel     lblXmax    = new JLabel();
	private JLabel     lblXincr   = new JLabel();
	private JTextField txtXmin    = new JTextField();
	private JTextField txtXmax    = new JTextField();
	private JTextField txtXincr   = new JTextField();
	private JLabel     lblYAxis   = new JLabel();
	private JLabel     lblYmin    = new JLabel();
	private JLabel     lblYmax    = new JLabel();
	private JLabel     lblYincr   = new JLabel();
	private JTextField txtYmin    = new JTextField();
	private JTextField txtYmax    = new JTextField();
	private JTextField txtYincr   = new JTextField();

  /**
   * Each axis takes its maximum before its minimum. The values are stored as given, with no check
   * that the minimum is below the maximum, so focusLost compares against whatever the caller
   * passed. A null title makes new String throw NullPointerException, which the catch below
   * prints, leaving the panel with no child components.
   */
  public calrivoPlotMvsPHILimitsPanel(Observable oDM, String Title1, String Title2,
  										String Title3, double Xmax, double Xmin, 
  										double Xinc, double Ymax, double Ymin, 
  										double Yinc){

	try {
		notifier = oDM;
		System.out.println("X: "+Xmax+" "+Xmin+" "+Xinc+" Y: "+Ymax+" "+Ymin+" "+Yinc);
		sTitle1 = new String(Title1);
		sTitle2 = new String(Title2);
		sTitle3 = new String(Title3);
		dXmax = Xmax;
		dXmin = Xmin;
		dXincr = Xinc;
		dYmax = Ymax;
		dYmin = Ymin;
		dYincr = Yinc;
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }

  private void jbInit() throws Exception {
    JPanel panel = new JPanel();
    // Adding the built panel at NORTH gives it its preferred height at the top and leaves any
    // extra space empty below it.
    this.setLayout ( new BorderLayout() );
    panel = buildPlotControlPanel();
    this.add(panel, BorderLayout.NORTH);
  }
  
  /**
   * The text fields are instance fields rather than locals, so focusLost can match an event's
   * source against them by identity.
   */
  private JPanel buildPlotControlPanel() {
  	
  	JPanel panel = new JPanel();
  	JPanel tPanel = new JPanel();
  	JPanel t1Panel = new JPanel();
  	JPanel t2Panel = new JPanel();
  	JPanel t3Panel = new JPanel();
  	JPanel flPanel = new JPanel();
  	JPanel xPanel = new JPanel();
  	JPanel xpnPanel = new JPanel();
  	JPanel xpnPanel1 = new JPanel();
  	JPanel xpnPanel2 = new JPanel();
  	JPanel xpnPanel3 = new JPanel();
  	JPanel yPanel = new JPanel();
  	JPanel ypnPanel = new JPanel();
  	JPanel ypnPanel1 = new JPanel();
  	JPanel ypnPanel2 = new JPanel();
  	JPanel ypnPanel3 = new JPanel();
  	
  	TitledBorder titledBorder;
    titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                                       Color.white,new Color(165, 163, 151)),
                                       "1st Plot Title");
    // Font style 1 is Font.BOLD; every font in this panel uses that style.
    titledBorder.setTitleFont(new Font("Dialog", 1, 13));
    TitledBorder fltitledBorder;
    fltitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                                       Color.white,new Color(165, 163, 151)),
                                       "2nd Plot Title");
    fltitledBorder.setTitleFont(new Font("Dialog", 1, 13));
    TitledBorder f2titledBorder;
    f2titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                                       Color.white,new Color(165, 163, 151)),
                                       "3rd Plot Title");
    f2titledBorder.setTitleFont(new Font("Dialog", 1, 13));
    TitledBorder xtitledBorder;
    xtitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                                       Color.white,new Color(165, 163, 151)),
                                       "X-Axis");
    xtitledBorder.setTitleFont(new Font("Dialog", 1, 13));
    TitledBorder ytitledBorder;
    ytitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                                       Color.white,new Color(165, 163, 151)),
                                       "Y-Axis");
    ytitledBorder.setTitleFont(new Font("Dialog", 1, 13));
    
  	panel.setLayout( new BorderLayout() );
  	flPanel.setLayout( new GridLayout(3,1) );
  	
  	tPanel.setLayout( new BorderLayout() );
	tPanel.setBorder( titledBorder );
  	txtTitle1.setText(sTitle1);
  	txtTitle1.setFont( new Font("Dialog", 1, 12 ) );
  	// Each field gets its own adapter that forwards to focusLost; with no action listener, an edit
  	// is stored only when focus leaves the field, not on Enter.
  	txtTitle1.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
  	
  	t1Panel.setLayout( new BorderLayout() );
	t1Panel.setBorder( fltitledBorder );
  	txtTitle2.setText(sTitle2);
  	txtTitle2.setFont( new Font("Dialog", 1, 12 ) );
  	txtTitle2.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
  	
  	t2Panel.setLayout( new BorderLayout() );
	t2Panel.setBorder( f2titledBorder );
  	txtTitle3.setText(sTitle3);
  	txtTitle3.setFont( new Font("Dialog", 1, 12 ) );
  	txtTitle3.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
  	
	
	// A default GridLayout has one row and one column per component, so the X and Y boxes sit side
	// by side at equal width.
	t3Panel.setLayout( new GridLayout() );
	xPanel.setLayout( new BorderLayout() );
	xPanel.setBorder( xtitledBorder );
	lblXAxis.setText("PHI (Fraction)"); 
	lblXAxis.setHorizontalAlignment( SwingConstants.CENTER );
	lblXAxis.setFont( new Font("Dialog", 1, 13 ) );
	
	xpnPanel.setLayout( new GridLayout(3,1) );
	
	xpnPanel1.setLayout( new BorderLayout() );
	lblXmin.setText( "Minimum:  " );
	lblXmin.setFont( new Font("Monospaced", 1, 12) );
	// The field is seeded by string concatenation of the double, so a limit of 0 shows as "0.0".
	txtXmin.setText( dXmin + "" );
	txtXmin.setHorizontalAlignment( JTextField.RIGHT  );
  	txtXmin.setFont( new Font("Dialog", 1, 12 ) );
	txtXmin.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
	
	xpnPanel2.setLayout( new BorderLayout() );
	lblXmax.setText( "Maximum:  " );
	lblXmax.setFont( new Font("Monospaced", 1, 12) );
	txtXmax.setText( dXmax + "" );
	txtXmax.setHorizontalAlignment( JTextField.RIGHT  );
  	txtXmax.setFont( new Font("Dialog", 1, 12 ) );
	txtXmax.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
	
	
	xpnPanel3.setLayout( new BorderLayout() );
	lblXincr.setText( "Increment:" );
	lblXincr.setFont( new Font("Monospaced", 1, 12) );
	txtXincr.setText( dXincr + "" );
	txtXincr.setHorizontalAlignment( JTextField.RIGHT  );
  	txtXincr.setFont( new Font("Dialog", 1, 12 ) );
	txtXincr.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
	
	yPanel.setLayout( new BorderLayout() );
	yPanel.setBorder( ytitledBorder );
	lblYAxis.setText("M"); 
	lblYAxis.setHorizontalAlignment( SwingConstants.CENTER );
	lblYAxis.setFont( new Font("Dialog", 1, 13 ) );
	
	ypnPanel.setLayout( new GridLayout(3,1) );
	
	ypnPanel1.setLayout( new BorderLayout() );
	lblYmin.setText( "Minimum:  " );
	lblYmin.setFont( new Font("Monospaced", 1, 12) );
	txtYmin.setText( dYmin + "" );
	txtYmin.setHorizontalAlignment( JTextField.RIGHT  );
  	txtYmin.setFont( new Font("Dialog", 1, 12 ) );
	txtYmin.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
	
	ypnPanel2.setLayout( new BorderLayout() );
	lblYmax.setText( "Maximum:  " );
	lblYmax.setFont( new Font("Monospaced", 1, 12) );
	txtYmax.setText( dYmax + "" );
	txtYmax.setHorizontalAlignment( JTextField.RIGHT  );
  	txtYmax.setFont( new Font("Dialog", 1, 12 ) );
	txtYmax.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
	
	ypnPanel3.setLayout( new BorderLayout() );
	lblYincr.setText( "Increment:   " );
	lblYincr.setFont( new Font("Monospaced", 1, 12) );
	txtYincr.setText( dYincr + "" );
	txtYincr.setHorizontalAlignment( JTextField.RIGHT  );
  	txtYincr.setFont( new Font("Dialog", 1, 12 ) );
	txtYincr.addFocusListener( new calrivoPlotMvsPHILimitsPanelFocusAdapter(this) );
	
	// Titles go NORTH of the returned panel and the axis boxes CENTER; each axis box puts its
	// label on top and its three rows of minimum, maximum and increment below.
	panel.add( flPanel, BorderLayout.NORTH);
	
	flPanel.add(tPanel, null);
	tPanel.add( txtTitle1, BorderLayout.CENTER );
	
	flPanel.add(t1Panel, null);
	t1Panel.add( txtTitle2, BorderLayout.CENTER );
	
	flPanel.add(t2Panel, null);
	t2Panel.add( txtTitle3, BorderLayout.CENTER );
	
	panel.add(t3Panel, BorderLayout.CENTER);
	
	t3Panel.add(xPanel, null);
	xPanel.add(lblXAxis, BorderLayout.NORTH);
	xPanel.add(xpnPanel, BorderLayout.CENTER);
	
	xpnPanel.add(xpnPanel1, null);
	xpnPanel1.add(lblXmin, BorderLayout.WEST);
	xpnPanel1.add(txtXmin, BorderLayout.CENTER);
	
	xpnPanel.add(xpnPanel2, null);
	xpnPanel2.add(lblXmax, BorderLayout.WEST);
	xpnPanel2.add(txtXmax, BorderLayout.CENTER);
	
	xpnPanel.add(xpnPanel3, null);
	xpnPanel3.add(lblXincr, BorderLayout.WEST);
	xpnPanel3.add(txtXincr, BorderLayout.CENTER);
	
	t3Panel.add(yPanel, null);
	yPanel.add(lblYAxis, BorderLayout.NORTH);
	yPanel.add(ypnPanel, BorderLayout.CENTER);
	
	ypnPanel.add(ypnPanel1, null);
	ypnPanel1.add(lblYmin, BorderLayout.WEST);
	ypnPanel1.add(txtYmin, BorderLayout.CENTER);
	
	ypnPanel.add(ypnPanel2, null);
	ypnPanel2.add(lblYmax, BorderLayout.WEST);
	ypnPanel2.add(txtYmax, BorderLayout.CENTER);
	
	ypnPanel.add(ypnPanel3, null);
	ypnPanel3.add(lblYincr, BorderLayout.WEST);
	ypnPanel3.add(txtYincr, BorderLayout.CENTER);
	
	return panel;
  }
  
  /**
   * Clears the notifier, titles, labels and text fields but not the six limits, so the limit
   * getters still return their last values, while getTitle then throws NullPointerException
   * because new String receives null.
   */
  public void close() {
  	
  	notifier = null;
	sTitle1 = null;
	sTitle2 = null;
	sTitle3 = null;
	txtTitle1 = null;
	txtTitle2 = null;
	txtTitle3 = null;
	lblXAxis = null;
	lblXmin = null;
	lblXmax = null;
	lblXincr = null;   
	txtXmin = null;
	txtXmax = null;
	txtXincr = null;
	lblYAxis = null;
	lblYmin = null;
	lblYmax = null;
	lblYincr = null;
	txtYmin = null;
	txtYmax = null;
	txtYincr = null;
  
  }
  
  /**
   * Returns a copy of title 1, 2 or 3; any other number returns an empty string.
   */
  public String getTitle(int tnum) {
	String temp = "";
	switch (tnum) {
		case 1: temp = new String(sTitle1);
				break;
		case 2: temp = new String(sTitle2);
				break;
		case 3: temp = new String(sTitle3);
				break;
		default: break;
	} 
	return temp;
  }
  
   public double getXMax() {
  	return dXmax;
  }
  
  public double getXMin() {
  	return dXmin;
  }
  
  public double getXIncr() {
  	return dXincr;
  }

 public double getYMax() {
  	return dYmax;
  }
  
  public double getYMin() {
  	return dYmin;
  }
  
  public double getYIncr() {
  	return dYincr;
  }

 /*
  * Validates and stores the edited title or axis limit, then notifies observers.
  */
 protected void focusLost( FocusEvent fe ) {
  	
  	// Stays -1 for the title fields, so the numeric block below is skipped for them.
  	int limitsControl = -1;
  	String temp = "";
  	double diffVal = 0.0;
  	int errFlg = 0;
  	double txtVal = 0.0;
  	String errMsg = "";
  	
	// Titles are stored exactly as typed with no check, so an empty title is accepted.
	if ((fe.getSource() == txtTitle1)||(fe.getSource() == txtTitle2)||
							(fe.getSource() == txtTitle3)){
		if (fe.getSource() == txtTitle1) sTitle1 = new String(txtTitle1.getText());
		if (fe.getSource() == txtTitle2) sTitle2 = new String(txtTitle2.getText());
		if (fe.getSource() == txtTitle3) sTitle3 = new String(txtTitle3.getText());
		if (notifier != null) {
			notifier.notifyObservers( new String("GET Title") );
		}
	}
	if ( fe.getSource() == txtXmin ) {
		limitsControl = XMIN;
		temp = txtXmin.getText();
	}
	if ( fe.getSource() == txtXmax ) {
		limitsControl = XMAX;
		temp = txtXmax.getText();
	}
	if ( fe.getSource() == txtXincr ) {
		limitsControl = XINC;
		temp = txtXincr.getText();
	}
	if ( fe.getSource() == txtYmin ) {
		limitsControl = YMIN;
		temp = txtYmin.getText();
	}
	if ( fe.getSource() == txtYmax ) {
		limitsControl = YMAX;
		temp = txtYmax.getText();
	}
	if ( fe.getSource() == txtYincr ) {
		limitsControl = YINC;
		temp = txtYincr.getText();
	}
	if (limitsControl > -1){
		// Text that cmnString.isNumeric rejects goes to the else branch at the end, which reports
		// it and restores the field.
		if (cmnString.isNumeric(temp)){
			txtVal = cmnString.stringToDouble(temp);
			// First pass: checks the entry against the other stored limit. A rejected entry sets
			// errFlg and resets its field to the old stored value, which stays unchanged.
			switch (limitsControl) {
				case XMIN:
					// A minimum equal to the maximum is rejected too: the grid of a zero range
					// never ends.
					if (txtVal >= dXmax) {
							errFlg = -1;
							errMsg = "Minimum Value must be less than the Maximum";
							txtXmin.setText("" + dXmin);
					} else {
						dXmin = txtVal;
					}
					break;
				case XMAX:
					// An entry equal to the current minimum is rejected too, with the same message
					// as for the minimum.
					if (txtVal <= dXmin) {
							errFlg = -1;
							errMsg = "Minimum Value must be less than the Maximum";
							txtXmax.setText("" + dXmax);
					} else {
						dXmax = txtVal;
					}
					break;
				case XINC:
					// The increment must be positive and the range divided by it under 20 steps. For
					// example, with a range of 0 to 100, an increment of 5 gives 20 and is rejected,
					// while 10 gives 10 and is accepted. A zero increment gives Infinity, or NaN when
					// the range is also 0, and both fail the test.
					diffVal = dXmax - dXmin;
					if ((txtVal > 0.0) && ((diffVal / txtVal) < 20 )){
						dXincr = txtVal;
					} else {
							errFlg = -1;
							errMsg = "Increment value too small for range of data";
							txtXincr.setText("" + dXincr);
					} 
					break;
				case YMIN:
					// The Y minimum must also be positive. With dYmax 100, an entry of 150 fails
					// the first test and, being positive, gets the less-than message. An entry of
					// 0 or -5 gets the not-0.0 message, and an entry of 50 is stored.
					if ((txtVal >= dYmax) || (txtVal <= 0.0)) {
							if (txtVal > 0.0){
								errFlg = -1;
								errMsg = "Minimum Value must be less than the Maximum";
								txtYmin.setText("" + dYmin);
							} else {
								errFlg = -1;
								errMsg = "The Minimum value can not be 0.0 or less than 0.0.";
								txtYmin.setText("" + dYmin);
							}
					} else {
						dYmin = txtVal;
					}
					break;
				case YMAX:
					// Only the lower bound is checked here; the maximum has no positive test of
					// its own.
					if (txtVal <= dYmin) {
							errFlg = -1;
							errMsg = "Minimum Value must be less than the Maximum";
							txtYmax.setText("" + dYmax);
					} else {
						dYmax = txtVal;
					}
					break;
				case YINC:
					diffVal = dYmax - dYmin;
					// Same step rule as the X increment. With a Y range of 1 to 11, an increment
					// of 0.5 gives 20 steps and is rejected, while 1 gives 10 steps and is stored.
					if ((txtVal > 0.0) && ((diffVal / txtVal) < 20 )){
						dYincr = txtVal;
					} else {
							errFlg = -1;
							errMsg = "Increment value too small for range of data";
							txtYincr.setText("" + dYincr);
					} 
					break;
				default:
					break;
			}
			// Only one dialog is shown, and when the entry is rejected no observer is told.
			if (errFlg == -1){
				JOptionPane.showMessageDialog(null, errMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
			} else {
				// Second pass, reached only when the first pass stored the value. It writes the
				// value again and rewrites the field from the stored double, so the field shows
				// Java's double formatting. It then passes "GET X" or "GET Y" to the notifier to
				// say which axis changed.
				switch (limitsControl) {
					case XMIN:
						dXmin = txtVal;
						txtXmin.setText("" + dXmin);
						if (notifier != null) {
							notifier.notifyObservers( new String("GET X") );
						}
						break;
					case XMAX:
						dXmax = txtVal;
						txtXmax.setText("" + dXmax);
						if (notifier != null) {
							notifier.notifyObservers( new String("GET X") );
						} 
						break;
					case XINC:
						diffVal = dXmax - dXmin;
						// Repeats the step test the first pass already passed, so the entry is
						// stored again here.
						if ((diffVal / txtVal) < 20 ){
							dXincr = txtVal;
						} 
						txtXincr.setText("" + dXincr);
						if (notifier != null) {
							notifier.notifyObservers( new String("GET X") );
						}
						break;
					case YMIN:
						dYmin = txtVal;
						// The other Y limit keeps its accepted value; its field is shown from it.
						txtYmax.setText("" + dYmax);
						if (notifier != null) {
							notifier.notifyObservers( new String("GET Y") );
						} 
						break;
					case YMAX:
						dYmax = txtVal;
						txtYmin.setText("" + dYmin);
						if (notifier != null) {
							notifier.notifyObservers( new String("GET Y") );
						}
						break;
					case YINC:
						diffVal = dYmax - dYmin;
						if ((diffVal / txtVal) < 20 ){
							dYincr = txtVal;
						} 
						txtYincr.setText("" + dYincr);
						if (notifier != null) {
							notifier.notifyObservers( new String("GET Y") );
						}
						break;
					default:
						break;
				}
			}
		} else {
			// The message quotes the raw text, then the switch puts the stored value back into the
			// field that was edited.
			errMsg = new String(temp + " is an invalid numeric entry");
			JOptionPane.showMessageDialog(null, errMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
			switch (limitsControl) {
					// The restored text is the stored value, so a limit of 2.5 shows as "2.5".
					case XMIN: txtXmin.setText("" + dXmin);
							break;
					case XMAX: txtXmax.setText("" + dXmax);
							break;
					case XINC: txtXincr.setText("" + dXincr);
							break;
					case YMIN: txtYmin.setText("" + dYmin);
							break;
					case YMAX: txtYmax.setText("" + dYmax);
							break;
					case YINC: txtYincr.setText("" + dYincr);
							break;
					default:
							break;
			}
		}
	}
  }

}
