/*
 * Edits a list of sequence-stratigraphy intervals through a Swing panel. A palette of colored type
 * buttons picks the type, depth limits come in through setDepthRange, and the Add button builds a
 * record with getData and adds it to, or replaces it in, the list held in stList. After each add,
 * remove or clear-all, the list is passed back into the seqTable through setData and the notifier
 * is told that the stratigraphy changed. iAction decides whether Add creates a new key or reuses
 * the key of the row picked with Modify. setButtons runs after each button press so the list
 * buttons follow whether the table has rows.
 */
package horizon.seq.gui;

import cmn.cmnString;

import horizon.seq.seqListStruct;
import horizon.seq.seqStruct;
import horizon.seq.seqTypesStruct;
import horizon.seq.seqUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/*	+--------------------------------------------------------------+
	|																							|	
	|	seqPanel class.																		|
	|																							|
	|		The base controling class for horizon.seq.gui GUI.					|
	|																							|
	+--------------------------------------------------------------+*/
public class seqPanel extends JPanel implements ActionListener
{
	/**
	 * Observable told after each list change; add, removeItem and removeAllRows call it without a
	 * null check, so it must be non-null before any of them runs.
	 */
	private Observable notifier=null;

	/**
	 * Values for iAction: with _ADD getData mints a new key, and with any other value it reuses
	 * the key of stModify.
	 */
	public final static int _ADD		= 0;
	public final static int _MODIFY	= 1;
	private int iAction=0;
	/**
	 * Index into seqTypesStruct.NAME and the color tables for the type currently picked; clear()
	 * sets it back to 0.
	 */
	private int iSequence=0;

	/**
	 * Optional fields supplied by the host; modify() writes the chosen row's depths into them and
	 * skips any that are null.
	 */
	private JTextField txtStart=null;
	private JTextField txtEnd=null;

	/**
	 * Depth limits copied into each record by getData; set by setDepthRange or loaded from a table
	 * row by modify().
	 */
	private double dStart=0;
	private double dEnd=0;

	private seqTable pTable=null;
	/**
	 * Current list, replaced by the result of each seqUtility call and set to null by Remove All.
	 */
	private seqListStruct stList=null;
	/**
	 * Record of the row chosen with Modify; its key is reused by getData while iAction is _MODIFY.
	 */
	private seqStruct stModify=null;

	private JButton btnAdd=new JButton();
	/**
	 * Shows the name and colors of the type currently picked.
	 */
	private JButton btnSelected=new JButton();
	private JButton btnClear=new JButton();
	private JButton btnModify=new JButton();
	private JButton btnRemove=new JButton();
	private JButton btnRemoveAll=new JButton();
	/**
	 * Palette buttons indexed like seqTypesStruct.NAME; panelSequenceColor fills slots 1 through
	 * 17 and leaves slot 0 null.
	 */
	private JButton[] btn=null;

	/*	+--------------------------------------------------------------+
		|																							|	
		|	seqPanel method.																	|
		|																							|
		|		Public constructor.																|
		|																							|
		+--------------------------------------------------------------+*/
	public seqPanel(Observable notifier)
	{
		// Any exception while building the layout is printed and the panel is left as far as it
		// got.
		try
		{
			this.notifier=notifier;

			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	jbInit method.																		|
		|																							|
		|		Creates the GUI.																	|
		|																							|
		+--------------------------------------------------------------+*/
	void jbInit() throws Exception 
	{
		JPanel panel1;
		JPanel panel3;
		JPanel panel2;
		JPanel panelButtons;
		JScrollPane jsp;

		panel1=new JPanel();
		panel2=new JPanel();
		panel3=new JPanel();
		panelButtons=new JPanel();
		jsp=new JScrollPane();

		// North holds Add, the selected-type button and Clear; center holds the type palette;
		// south holds the table with Modify, Remove and Remove All beneath it.
		setLayout(new BorderLayout());
		panel3.setLayout(new BorderLayout());

		btnAdd.setFont(new Font("Dialog", 1, 11));
		btnAdd.setText("Add Data to List");
		btnAdd.addActionListener(this);

		btnSelected.setBackground(new Color(255, 255, 255));
		btnSelected.setFont(new Font("Dialog", 1, 11));
		btnSelected.setText("None");
		btnSelected.addActionListener(this);

		btnClear.setFont(new Font("Dialog", 1, 11));
		btnClear.setText("Clear");
		btnClear.addActionListener(this);

		panel1=panelSequenceColor();

		// BorderLayout stretches a south component across the full width, so only the 150 pixel
		// height of this size takes effect.
		panel2.setPreferredSize(new Dimension(10, 150));
		panel2.setLayout(new BorderLayout());

		// The table starts with no list; setData must be called to show one, and setButtons reads
		// its row count.
		pTable=new seqTable();
		jsp=pTable.getScrollPane();

		// A GridLayout with no arguments puts the three list buttons side by side in one row of
		// equal widths.
		panelButtons.setLayout(new GridLayout());

		btnModify.setFont(new Font("Dialog", 1, 11));
		btnModify.setText("Modify");
		btnModify.addActionListener(this);

		btnRemove.setFont(new Font("Dialog", 1, 11));
		btnRemove.setText("Remove");
		btnRemove.addActionListener(this);

		btnRemoveAll.setFont(new Font("Dialog", 1, 11));
		btnRemoveAll.setText("Remove All");
		btnRemoveAll.addActionListener(this);

		add(panel3, BorderLayout.NORTH);
		panel3.add(btnAdd, BorderLayout.WEST);
		panel3.add(btnSelected, BorderLayout.CENTER);
		panel3.add(btnClear, BorderLayout.EAST);

		add(panel2, BorderLayout.SOUTH);
		panel2.add(jsp, BorderLayout.CENTER);
		panel2.add(panelButtons, BorderLayout.SOUTH);
		panelButtons.add(btnModify, null);
		panelButtons.add(btnRemove, null);
		panelButtons.add(btnRemoveAll, null);

		add(panel1, BorderLayout.CENTER);
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	panelSequenceColor method.														|
		|																							|
		|		Sequence Color Panel.															|
		|																							|
		+--------------------------------------------------------------+*/
	private JPanel panelSequenceColor()
	{
		// col never changes, so color[col], color[col+1] and color[col+2] are the first three
		// entries of each array returned by seqTypesStruct.
		int col=0;
		int[] color={0,0,0};

		int ROWS=22;

		// Each grid row holds either a group header or one type: r counts the rows used, t counts
		// the headers and i is the type index into NAME and the color tables.
		int i=0,r=0,t=0;

		JPanel thisPanel=new JPanel();
		JPanel[] panel=new JPanel[ROWS];

		JPanel panelSeq=new JPanel();
		JScrollPane jspSeq=new JScrollPane();

		JLabel[] lbl=new JLabel[10];
		JLabel[] lblSequence=new JLabel[18];
		JLabel[] lblMnemonic=new JLabel[18];
		btn=new JButton[18];

		// Preferred height allows 15 pixels per row, 330 in all.
		thisPanel.setPreferredSize(new Dimension(340, ROWS*15));
		thisPanel.setLayout(new BorderLayout());

		panelSeq.setLayout(new GridLayout(ROWS, 1));

		panel[r]=new JPanel();
		panel[r].setBorder(BorderFactory.createEtchedBorder());

		lbl[t]=new JLabel();
		lbl[t].setFont(new Font("Dialog", 1, 12));
		lbl[t].setText("Systems Tract");

		panelSeq.add(panel[r], null);
		panel[r].add(lbl[t], BorderLayout.CENTER);
		t++;
		r++;

		// Types 1 to 3 go under the first header, each as a swatch button in the type's color, its
		// name from NAME[i][0] and NAME[i][1], the value getData stores as abbrev.
		for(i=1;i<4;i++)
		{
			panel[r]=new JPanel();
			panel[r].setLayout(new BorderLayout());
			panel[r].setBorder(BorderFactory.createEtchedBorder());

			btn[i]=new JButton();
			btn[i].setPreferredSize(new Dimension(30, 15));
			color=seqTypesStruct.getColors(i);
			btn[i].setBackground(new Color(color[col],color[col+1],color[col+2]));
			btn[i].addActionListener(this);

			lblSequence[i]=new JLabel();
			lblSequence[i].setFont(new Font("Dialog", 1, 11));
			lblSequence[i].setText("    "+seqTypesStruct.NAME[i][0]);

			lblMnemonic[i]=new JLabel();
			lblMnemonic[i].setFont(new Font("Dialog", 1, 11));
			lblMnemonic[i].setText("    "+seqTypesStruct.NAME[i][1]);

			panelSeq.add(panel[r], null);
			panel[r].add(btn[i], BorderLayout.WEST);
			panel[r].add(lblSequence[i], BorderLayout.CENTER);
			panel[r].add(lblMnemonic[i], BorderLayout.EAST);
			r++;
		}

		panel[r]=new JPanel();
		panel[r].setBorder(BorderFactory.createEtchedBorder());

		lbl[t]=new JLabel();
		lbl[t].setFont(new Font("Dialog", 1, 12));
		lbl[t].setText("Deep Water Fan System");

		panelSeq.add(panel[r], null);
		panel[r].add(lbl[t], BorderLayout.CENTER);
		t++;
		r++;

		// Types 4 to 7, laid out the same way under the second header.
		for(i=4;i<8;i++)
		{
			panel[r]=new JPanel();
			panel[r].setLayout(new BorderLayout());
			panel[r].setBorder(BorderFactory.createEtchedBorder());

			btn[i]=new JButton();
			btn[i].setPreferredSize(new Dimension(30, 15));
			color=seqTypesStruct.getColors(i);
			btn[i].setBackground(new Color(color[col],color[col+1],color[col+2]));
			btn[i].addActionListener(this);

			lblSequence[i]=new JLabel();
			lblSequence[i].setFont(new Font("Dialog", 1, 11));
			lblSequence[i].setText("    "+seqTypesStruct.NAME[i][0]);

			lblMnemonic[i]=new JLabel();
			lblMnemonic[i].setFont(new Font("Dialog", 1, 11));
			lblMnemonic[i].setText("    "+seqTypesStruct.NAME[i][1]);

			panelSeq.add(panel[r], null);
			panel[r].add(btn[i], BorderLayout.WEST);
			panel[r].add(lblSequence[i], BorderLayout.CENTER);
			panel[r].add(lblMnemonic[i], BorderLayout.EAST);
			r++;
		}

		panel[r]=new JPanel();
		panel[r].setBorder(BorderFactory.createEtchedBorder());

		lbl[t]=new JLabel();
		lbl[t].setFont(new Font("Dialog", 1, 12));
		lbl[t].setText("Miscellaneous Depositional Elements");

		panelSeq.add(panel[r], null);
		panel[r].add(lbl[t], BorderLayout.CENTER);
		t++;
		r++;

		// Types 8 to 11, laid out the same way under the third header.
		for(i=8;i<12;i++)
		{
			panel[r]=new JPanel();
			panel[r].setLayout(new BorderLayout());
			panel[r].setBorder(BorderFactory.createEtchedBorder());

			btn[i]=new JButton();
			btn[i].setPreferredSize(new Dimension(30, 15));
			color=seqTypesStruct.getColors(i);
			btn[i].setBackground(new Color(color[col],color[col+1],color[col+2]));
			btn[i].addActionListener(this);

			lblSequence[i]=new JLabel();
			lblSequence[i].setFont(new Font("Dialog", 1, 11));
			lblSequence[i].setText("    "+seqTypesStruct.NAME[i][0]);

			lblMnemonic[i]=new JLabel();
			lblMnemonic[i].setFont(new Font("Dialog", 1, 11));
			lblMnemonic[i].setText("    "+seqTypesStruct.NAME[i][1]);

			panelSeq.add(panel[r], null);
			panel[r].add(btn[i], BorderLayout.WEST);
			panel[r].add(lblSequence[i], BorderLayout.CENTER);
			panel[r].add(lblMnemonic[i], BorderLayout.EAST);
			r++;
		}

		panel[r]=new JPanel();
		panel[r].setBorder(BorderFactory.createEtchedBorder());

		lbl[t]=new JLabel();
		lbl[t].setFont(new Font("Dialog", 1, 12));
		lbl[t].setText("Surfaces");

		lblMnemonic[i]=new JLabel();
		lblMnemonic[i].setFont(new Font("Dialog", 1, 11));
		lblMnemonic[i].setText("    "+seqTypesStruct.NAME[i][1]);

		panelSeq.add(panel[r], null);
		panel[r].add(lbl[t], BorderLayout.CENTER);
		t++;
		r++;

		// Types 12 to 17 are set apart: each swatch also shows underscore text drawn in the
		// foreground color from getForeColors over its background color.
		for(i=12;i<18;i++)
		{
			panel[r]=new JPanel();
			panel[r].setLayout(new BorderLayout());
			panel[r].setBorder(BorderFactory.createEtchedBorder());

			btn[i]=new JButton();
			btn[i].setPreferredSize(new Dimension(30, 15));
			btn[i].setFont(new Font("Dialog", 1, 11));
			btn[i].setText("_____");
			color=seqTypesStruct.getColors(i);
			btn[i].setBackground(new Color(color[col],color[col+1],color[col+2]));
			color=seqTypesStruct.getForeColors(i);
			btn[i].setForeground(new Color(color[col],color[col+1],color[col+2]));
			btn[i].addActionListener(this);

			lblSequence[i]=new JLabel();
			lblSequence[i].setFont(new Font("Dialog", 1, 11));
			lblSequence[i].setText("    "+seqTypesStruct.NAME[i][0]);

			lblMnemonic[i]=new JLabel();
			lblMnemonic[i].setFont(new Font("Dialog", 1, 11));
			lblMnemonic[i].setText("    "+seqTypesStruct.NAME[i][1]);

			panelSeq.add(panel[r], null);
			panel[r].add(btn[i], BorderLayout.WEST);
			panel[r].add(lblSequence[i], BorderLayout.CENTER);
			panel[r].add(lblMnemonic[i], BorderLayout.EAST);
			r++;
		}

		// The grid sits in a scroll pane, so rows that do not fit the preferred size can be
		// scrolled into view.
		thisPanel.add(jspSeq, BorderLayout.CENTER);
		jspSeq.getViewport().add(panelSeq, null);
		
		return thisPanel;
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	getData method.																	|
		|																							|
		|		Returns the structure.															|
		|																							|
		+--------------------------------------------------------------+*/
	public seqStruct getData()
	{
		// Builds a fresh record from the panel state. In _ADD mode cmnString.UniqueName supplies
		// the key; otherwise stModify's key is read without a null check, so modify() must have
		// run first. The type fields come from row iSequence of NAME: column 0 is the name, 1 the
		// abbreviation and 2 the mnemonic.
		seqStruct stdata=new seqStruct();

		if(iAction==_ADD) { stdata.sKEY=new String(cmnString.UniqueName()); }
		else { stdata.sKEY=new String(stModify.sKEY); }

		stdata.depthStart=dStart;
		stdata.depthEnd=dEnd;

		stdata.sequence=new String(seqTypesStruct.NAME[iSequence][0]);
		stdata.abbrev=new String(seqTypesStruct.NAME[iSequence][1]);
		stdata.sMnemonic=new String(seqTypesStruct.NAME[iSequence][2]);

		return stdata;
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	getList method.																	|
		|																							|
		|		Returns the list.																	|
		|																							|
		+--------------------------------------------------------------+*/
	public seqListStruct getList()
	{
		// Returns the list object the panel holds, which is null before setData or after Remove
		// All.
		return stList;
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	setDepthRange method.															|
		|																							|
		|		Sets the depth parameters.														|
		|																							|
		+--------------------------------------------------------------+*/
	public void setDepthRange(double Start, double End)
	{
		// Only stores the limits; they reach a record on the next Add through getData.
		dStart=Start;
		dEnd=End;
		setButtons();
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	setStartText method.																|
		|																							|
		|		Sets the GUI text field.														|
		|																							|
		+--------------------------------------------------------------+*/
	public void setStartText(JTextField startText)
	{
		// Kept only so that modify() can show the start depth of the row being edited.
		txtStart=startText;
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	setEndText method.																|
		|																							|
		|		Sets the GUI text field.														|
		|																							|
		+--------------------------------------------------------------+*/
	public void setEndText(JTextField endText)
	{
		txtEnd=endText;
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	setData method.																	|
		|																							|
		|		Retrieves list info from the main GUI.										|
		|																							|
		+--------------------------------------------------------------+*/
	public void setData(seqListStruct thisList)
	{
		// Also called after each change inside the panel, so the table rows are rebuilt from the
		// list just stored.
		stList=thisList;

		pTable.repopulateList(stList);
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	setAction method.																	|
		|																							|
		|		_ADD=0	_MODIFY=1															|
		|																							|
		+--------------------------------------------------------------+*/
	public void setAction(int iThisAction)
	{
		// A value other than _ADD or _MODIFY still sets iAction but leaves the button text
		// unchanged, and getData then takes the key-reuse path.
		iAction=iThisAction;

		switch(iAction)
		{
			case _ADD:	btnAdd.setText("Add Data to List");		break;
			case _MODIFY:	btnAdd.setText("Modify Data in List");	break;
		}

		setButtons();
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	setSelectedColor method.														|
		|																							|
		|		Sets the panel button colors.													|
		|																							|
		+--------------------------------------------------------------+*/
	private void setSelectedColor(int iThisSeq)
	{
		int[] color=null;
		int col=0;

		// Records the choice that getData will use, then paints btnSelected with that type's
		// background and foreground colors and its name.
		iSequence=iThisSeq;

		color=seqTypesStruct.getColors(iSequence);
		btnSelected.setBackground(new Color(color[col],color[col+1],color[col+2]));

		color=seqTypesStruct.getForeColors(iSequence);
		btnSelected.setForeground(new Color(color[col],color[col+1],color[col+2]));

		btnSelected.setText(seqTypesStruct.NAME[iSequence][0]);
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	setButtons method.																|
		|																							|
		|		Sets the button states.															|
		|																							|
		+--------------------------------------------------------------+*/
	private void setButtons()
	{
		//	Enable the add button; the list buttons only when rows exist.
		btnAdd.setEnabled(true);

		// The three list buttons start disabled and are enabled together only when the table
		// reports at least one row. getTotalRows is 0 both for an empty list and for the blank
		// placeholder row that seqTable shows for a null list.
		btnModify.setEnabled(false);
		btnRemove.setEnabled(false);
		btnRemoveAll.setEnabled(false);

		if(pTable.getTotalRows()>0)
		{
			btnModify.setEnabled(true);
			btnRemove.setEnabled(true);
			btnRemoveAll.setEnabled(true);
		}
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	add method.																			|
		|																							|
		|		Adds the specified data to the indicated list.								|
		|																							|
		|		If iAction=_MODIFY then it modifies the selected data.					|
		|																							|
		+--------------------------------------------------------------+*/
	private void add()
	{
		seqStruct stData=null;

		// The record is built before setAction(_ADD) and clear() reset the key mode and the type.
		// The list is sorted before setData so that table row numbers line up with the list
		// positions that getRowData reads.
		stData=getData();

		if(iAction==_MODIFY) { stList=seqUtility.modify(stData.sKEY, stData, stList); }
		else { stList=seqUtility.add(stData, stList); }

		stList=seqUtility.bubbleSort(stList);

		setData(stList);

		// Observers receive a fixed message string after the new list has been stored and shown.
		notifier.notifyObservers(new String("Sequence Stratigraphy Changed"));

		setAction(_ADD);

		// After each Add the key mode returns to _ADD and the type returns to index 0, so the next
		// Add creates a new record unless Modify is pressed again.
		clear();
	}

	/*	+--------------------------------------------------------------+
		|																							|	
		|	modify method.																		|
		|																							|
		|		Modifies the selected item.														|
		|																							|
		+--------------------------------------------------------------+*/
	private void modify()
	{
		String sMnemonic="";
		int i=0;

		// Changes the Add button to "Modify Data in List", so the next Add reuses stModify's key.
		// getRowData reads the table's selected row; the Modify button is enabled only while the
		// table has rows.
		setAction(_MODIFY);
		stModify=seqUtility.copy(pTable.getRowData());

		dStart=stModify.depthStart;
		dEnd=stModify.depthEnd;

		if(txtStart!=null) { txtStart.setText(""+dStart); }
		if(txtEnd!=null) { txtEnd.setText(""+dEnd); }

		sMnemonic=new String(stModify.sMnemonic);

		//	Set color of selected item.
		for(i=0;i<18;i++)
		{
			if(sMnemonic.equals(seqTypesStruct.NAME[i][2])) { setSelectedColor(i); }
		}
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	removeItem method.																|
		|																							|
		|		Removes the selected item from the list.										|
		|																							|
		+--------------------------------------------------------------+*/
	private void removeItem()
	{
		// Deletes by key: the selected row's record is read from the table and its sKEY is matched
		// in stList.
		stList=seqUtility.remove(seqUtility.copy(pTable.getRowData()).sKEY, stList);

		setData(stList);

		notifier.notifyObservers(new String("Sequence Stratigraphy Changed"));
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	removeAllRows method.															|
		|																							|
		|		Removes all rows from the list.													|
		|																							|
		+--------------------------------------------------------------+*/
	private void removeAllRows()
	{
		// delete() runs before the reference is dropped; setData(null) then makes the table show
		// its blank row and report zero rows.
		if(stList!=null) { stList.delete(); }

		stList=null;

		setData(stList);

		notifier.notifyObservers(new String("Sequence Stratigraphy Changed"));
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	clear method.																		|
		|																							|
		|		Clears panel.  																	|
		|																							|
		+--------------------------------------------------------------+*/
	public void clear()
	{
		// Resets only the picked type to index 0; the depths, iAction and stModify keep their
		// values.
		setSelectedColor(0);
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	close method.																		|
		|																							|
		|		Prepares the object for deletion.												|
		|																							|
		+--------------------------------------------------------------+*/
	public void close()
	{
		int i=0;

		// Drops the references to the palette buttons; the other components stay in the panel.
		for(i=0;i<18;i++) { btn[i]=null; }
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	actionPerformed method.															|
		|																							|
		|		Button listener for this panel.												|
		|																							|
		+--------------------------------------------------------------+*/
	public void actionPerformed(ActionEvent e)
	{
		int i=0;

		// Each press is matched against every button in turn, and setButtons then refreshes the
		// list buttons whichever one fired.
		if(e.getSource()==btnAdd) { add(); }
		if(e.getSource()==btnClear) { clear(); }

		if(e.getSource()==btnModify) { modify(); }
		if(e.getSource()==btnRemove) { removeItem(); }
		if(e.getSource()==btnRemoveAll) { removeAllRows(); }

		// btn[0] is null, so no event source matches slot 0; index 0 is reached only through
		// clear() or a mnemonic match in modify().
		for(i=0;i<18;i++)
		{
			if(e.getSource()==btn[i]) { setSelectedColor(i); }
		}

		setButtons();
	}
}
