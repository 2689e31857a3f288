/*
 * Small fixed-size window with two progress bars, filled from utilMemory.getFreeUsage and
 * utilMemory.getPCUsage. The constructor builds the window and shows it at once. freeMemory calls
 * utilMemory.free and then reads both values again, while setMemory only reads them again. The
 * Exit menu item calls close, which drops the references and disposes of the frame.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

import util.utilMemory;

/***********************************************************************
* guiMemoryFrame - Management of the use of memory. Monitor and clean
* up free memory.
* <UL><LI>Constructor( )
* <LI>freeMemory( )
* <LI>setMemory( )
* <LI>close( )
* </UL>
***********************************************************************/
public class guiMemoryFrame extends JFrame implements ActionListener
{
private JProgressBar pbUSE = null;
private JProgressBar pbPC = null;
private JMenuItem mExit = null;

public guiMemoryFrame()
{
	// An exception while building is only printed, so bars that were never created stay null; the
	// update methods check for this.
	try
	{
	jbInit( );
	}
	catch ( Exception e )
	{
	e.printStackTrace( );
	} // End try
} // End Constructor( )


private void jbInit( ) throws Exception
{
JPanel pUSE 			= new JPanel( );
JPanel pPC 				= new JPanel( );
TitledBorder eBorder	= new TitledBorder(
                          BorderFactory.createEtchedBorder( Color.white,
							  new Color( 165,163,151 )),"Memory Usage:");
eBorder.setTitleFont( new Font( "Dialog",Font.BOLD,11 ));

TitledBorder ePCBorder	= new TitledBorder(
                          BorderFactory.createEtchedBorder( Color.white,
							  new Color( 165,163,151 )),"Memory Usage - PC Total Available Memory");
ePCBorder.setTitleFont( new Font( "Dialog",Font.BOLD,11 ));

JMenuBar pMBar = new JMenuBar( );
JMenu fileMenu = new JMenu( "Close Dialog" );
mExit = new JMenuItem( "Exit" );
// The frame itself handles the menu event; actionPerformed compares the event source with mExit.
mExit.addActionListener( this );
fileMenu.add( mExit );

pMBar.add( fileMenu );
this.setJMenuBar( pMBar );

this.getContentPane().setLayout( new BorderLayout( ));
this.setTitle( "Available Memory" );

pUSE.setLayout( new BorderLayout( ));
pUSE.setBorder( eBorder );
// The range is 0 to 100, so utilMemory values are shown as percentages; JProgressBar clamps
// anything outside this range.
pbUSE = new JProgressBar( 0,100 );
pbUSE.setValue( utilMemory.getFreeUsage( ));
// Paints the percent complete as text on the bar.
pbUSE.setStringPainted( true );

pPC.setLayout( new BorderLayout( ));
pPC.setBorder( ePCBorder );
pbPC = new JProgressBar( 0,100 );
pbPC.setValue( utilMemory.getPCUsage( ));
pbPC.setStringPainted( true );

this.getContentPane().add( pUSE,BorderLayout.NORTH );
pUSE.add( pbUSE,BorderLayout.CENTER );

this.getContentPane().add( pPC,BorderLayout.SOUTH );
pPC.add( pbPC,BorderLayout.CENTER );
this.setSize( new Dimension( 300,150 ));
// Place 10 pixels away from the top right corner of the screen //
this.setLocation( (Toolkit.getDefaultToolkit( ).getScreenSize( ).width - this.getSize( ).width - 10) ,10 ); 
this.setResizable( false );
// Becoming visible here means that constructing the frame is enough to show it.
this.setVisible( true );
} // End jbInit( )


public void freeMemory( )
{
utilMemory.free( );
// The null checks keep these calls harmless after close has cleared the bars.
if ( pbPC != null ) pbPC.setValue( utilMemory.getPCUsage( ));
if ( pbUSE != null ) pbUSE.setValue( utilMemory.getFreeUsage( ));
} // End freeMemory( )


public void setMemory( )
{
if ( pbPC != null ) pbPC.setValue( utilMemory.getPCUsage( ));
if ( pbUSE != null ) pbUSE.setValue( utilMemory.getFreeUsage( ));
} // End setMemory( )


public void close( )
{
pbUSE = null;
pbPC = null;
mExit = null;
// The fields are cleared first, so later freeMemory or setMemory calls do nothing instead of
// touching a disposed frame.
this.dispose( );
} // End close( )


public void actionPerformed( ActionEvent event )
{
if ( event.getSource( ) == mExit ) close( );
} // End actionPerformed( )
} // End guiMemoryFrame.java
