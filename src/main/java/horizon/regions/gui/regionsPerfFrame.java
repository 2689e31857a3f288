/*
 * Provides a fixed-size window for entering perforation intervals (start depth, end depth and
 * shots per foot) and for editing the regionsListStruct shown in a regionsPerfTable. Text fields
 * are checked when they lose focus and copied into dStart, dEnd and iShots. The Add button builds
 * a regionsStruct from those values with getScreen, then either appends it or replaces an existing
 * record, depending on iAction. Modify loads the selected row into the fields and switches to
 * modify mode until the next add or clear. Each list change reloads the table and notifies the
 * supplied Observable, and close releases all references before disposing the window.
 */
package horizon.regions.gui;

import cmn.cmnString;

import horizon.regions.regionsListStruct;
import horizon.regions.regionsStruct;
import horizon.regions.regionsUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class regionsPerfFrame extends JFrame implements ActionListener
{
    /**
     * Observable passed in by the creator; addData, removeRow and removeList call notifyObservers
     * on it with a change message when it is not null.
     */
    private Observable notifier                 =    null;

    private regionsListStruct st                =    null;
    /**
     * Key of the record being edited; the value "0" marks a new record, for which getScreen
     * generates a fresh key with cmnString.UniqueName.
     */
    private String sKEY                         =    "0";
    private double dStart                       =    0.0d;
    private double dEnd                         =    0.0d;
    private int iShots                          =    0;

    private regionsPerfTable pTable             =    null;

    private static final int _ADD               =    0;
    private static final int _MODIFY            =    1;
    /**
     * Chooses whether Add appends a new record (_ADD) or replaces the record loaded by modifyData
     * (_MODIFY); setButtons also reads it to relabel the Add button and to lock the row buttons.
     */
    private int iAction                         =    _ADD;

    private JTextField txtStart                 =    new JTextField();
    private JTextField txtEnd                   =    new JTextField();
    private JTextField txtShots                 =    new JTextField();

    private JButton btnAdd                      =    new JButton();
    private JButton btnClear                    =    new JButton();
    private JButton btnModify                   =    new JButton();
    private JButton btnRemove                   =    new JButton();
    private JButton btnRemoveAll                =    new JButton();

    private JMenuItem mExit                     =    null;

    /**
     * Builds and shows the window through jbInit before registering the close handler; an
     * exception during setup is only printed.
     */
    public regionsPerfFrame(Observable notifier, regionsListStruct st)
    {
        try
        {
            this.notifier = notifier;
            this.st = st;

            jbInit();
            addWindowListener(new regionsPerfFrame_WindowListener());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public class regionsPerfFrame_WindowListener extends WindowAdapter
    {
        public void windowClosing(WindowEvent e)
        {
            close();
        }
    }

    /**
     * Puts the three titled input fields plus Add and Clear in the north, the table's scroll pane
     * in the center and the row buttons in the south, then centers and shows the window.
     */
    private void jbInit() throws Exception
    {
        // INSTANCE
        JPanel pnlInput         =   new JPanel();

        JPanel pnlStart         =   new JPanel();
        JPanel pnlEnd           =   new JPanel();
        JPanel pnlShots         =   new JPanel();
        JPanel pnlButtonBottom  =   new JPanel();
        JPanel pnlInBottom      =   new JPanel();
        JPanel pnlTable         =   new JPanel();

        JScrollPane scrlTable   =   new JScrollPane();

        // BORDERS
        TitledBorder ttlboderStart      = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Start Depth:");
        TitledBorder ttlboderEnd        = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"End Depth:");
        TitledBorder ttlboderShots      = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Shots/Foot:");

        // MENU BAR
        JMenuBar oMenuBar           = new JMenuBar();

        JMenu mClose                = new JMenu("Close Dialog");
        mExit                       = new JMenuItem("Close");

        mExit.addActionListener(this);

        // MENU BAR
        mClose.add(mExit);
        oMenuBar.add(mClose);
        setJMenuBar(oMenuBar);

        // FRAME
        this.setTitle("Perforation Data Entry");
        this.getContentPane().setLayout(new BorderLayout());

        // TOP PANEL
        pnlInput.setLayout(new GridLayout());
        pnlStart.setBorder(ttlboderStart);
        pnlStart.setLayout(new BorderLayout());

        txtStart.setText(""+dStart);
        txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
        // Each field gets its own adapter that forwards focus loss to focusLost, so typed text
        // reaches dStart, dEnd and iShots only through that check.
        txtStart.addFocusListener(new regionsPerfFrameFocusAdapter(this));

        pnlEnd.setBorder(ttlboderEnd);
        pnlEnd.setLayout(new BorderLayout());

        txtEnd.setText(""+dEnd);
        txtEnd.setHorizontalAlignment(SwingConstants.TRAILING);
        txtEnd.addFocusListener(new regionsPerfFrameFocusAdapter(this));

        pnlShots.setBorder(ttlboderShots);
        pnlShots.setLayout(new BorderLayout());

        txtShots.setText(""+iShots);
        txtShots.setHorizontalAlignment(SwingConstants.TRAILING);
        txtShots.addFocusListener(new regionsPerfFrameFocusAdapter(this));

        // Two rows by one column stacks Add above Clear in the fourth cell of the input strip,
        // whose no-argument GridLayout places all four panels in a single row.
        pnlInBottom.setLayout(new GridLayout(2,1));

        btnAdd.setFont(new java.awt.Font("Dialog", 1, 11));
        btnAdd.setText("Add");
        btnAdd.addActionListener(this);

        btnClear.setFont(new java.awt.Font("Dialog", 1, 11));
        btnClear.setText("Clear");
        btnClear.addActionListener(this);

        // BOTTOM PANEL
        pnlTable.setLayout(new BorderLayout());

            // The table is built from the list given to the constructor, and its own scroll pane
            // replaces the empty one created above.
            pTable = new regionsPerfTable(st);
            scrlTable = pTable.getScrollPane();

        btnModify.setFont(new java.awt.Font("Dialog", 1, 11));
        btnModify.setPreferredSize(new Dimension(98, 25));
        btnModify.setText("Modify");
        btnModify.addActionListener(this);

        btnRemove.setFont(new java.awt.Font("Dialog", 1, 11));
        btnRemove.setPreferredSize(new Dimension(98, 25));
        btnRemove.setText("Remove");
        btnRemove.addActionListener(this);

        btnRemoveAll.setFont(new java.awt.Font("Dialog", 1, 11));
        btnRemoveAll.setPreferredSize(new Dimension(98, 25));
        btnRemoveAll.setText("Remove All");
        btnRemoveAll.addActionListener(this);

        // PACK
        this.getContentPane().add(pnlInput, BorderLayout.NORTH);
            pnlInput.add(pnlStart, null);
                pnlStart.add(txtStart, BorderLayout.CENTER);
            pnlInput.add(pnlEnd, null);
                pnlEnd.add(txtEnd, BorderLayout.CENTER);
            pnlInput.add(pnlShots, null);
                pnlShots.add(txtShots, BorderLayout.CENTER);
            pnlInput.add(pnlInBottom, null);
                pnlInBottom.add(btnAdd, null);
                pnlInBottom.add(btnClear, null);
        this.getContentPane().add(pnlTable, BorderLayout.CENTER);
            pnlTable.add(scrlTable, BorderLayout.CENTER);
        this.getContentPane().add(pnlButtonBottom, BorderLayout.SOUTH);
            pnlButtonBottom.add(btnModify, null);
            pnlButtonBottom.add(btnRemove, null);
            pnlButtonBottom.add(btnRemoveAll, null);

        // CENTERED FRAME
        Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();

        setSize(new Dimension(400, 300));
        // Centers the 400 by 300 window; on a 1920 by 1080 screen the location is ((1920-400)/2,
        // (1080-300)/2) = (760, 390).
        setLocation((scrnSize.width - this.getSize().width) / 2, (scrnSize.height - this.getSize().height) / 2);

        setResizable(false);
        setVisible(true);
    }

    public regionsListStruct getData()
    {
        return st;
    }

    /**
     * Builds a new record from the stored values rather than from the text boxes, so text rejected
     * in focusLost is not used. A "0" key gets a generated key, sKID takes the same value as sKEY,
     * and the type is set to "PERF" with id 1.
     */
    public regionsStruct getScreen()
    {
        regionsStruct screen = new regionsStruct();

        if(sKEY.equals("0"))    screen.sKEY = new String(cmnString.UniqueName());
        else                    screen.sKEY = new String(sKEY);

        screen.sKID = new String(screen.sKEY);

        screen.sID = new String("PERF");
        screen.id = 1;

        screen.depth_top = dStart;
        screen.depth_base = dEnd;
        screen.shots = iShots;

        return screen;
    }

    /**
     * Row buttons are enabled only when the table reports real rows and no record is loaded for
     * modification, so rows cannot be reloaded or removed while another one is being edited; in
     * modify mode the Add button reads Modify.
     */
    private void setButtons()
    {
        // DISABLE ALL FOR A START
        btnModify.setEnabled(false);
        btnRemove.setEnabled(false);
        btnRemoveAll.setEnabled(false);

        // CHECK TOTAL ROWS BEFORE ENABLING
        if((pTable.getTotalRows() > 0)  && (iAction == _ADD))
        {
            btnModify.setEnabled(true);
            btnRemove.setEnabled(true);
            btnRemoveAll.setEnabled(true);
        }

        if(iAction == _ADD) btnAdd.setText("Add");
        else btnAdd.setText("Modify");
    }

    /**
     * Returns to a new, empty record: sKEY goes back to "0" so the next Add creates a new key, the
     * values and fields go to zero, and the mode goes back to add.
     */
    private void clear()
    {
        sKEY = new String("0");

        dStart = 0.0d;
        dEnd = 0.0d;
        iShots = 0;

        txtStart.setText(""+dStart);
        txtEnd.setText(""+dEnd);
        txtShots.setText(""+iShots);

        iAction = _ADD;
    }

    /**
     * Copies a record into the stored values and the text fields and keeps its key, so a later
     * addData in modify mode targets it; a null record is ignored, and iAction is left unchanged.
     */
    public void setScreen(regionsStruct screen)
    {
        if(screen != null)
        {
            sKEY = new String(screen.sKEY);

            dStart = screen.depth_top;
            dEnd = screen.depth_base;
            iShots = screen.shots;

            txtStart.setText(""+dStart);
            txtEnd.setText(""+dEnd);
            txtShots.setText(""+iShots);
        }
    }

    /**
     * In add mode the record goes to regionsUtility.add; in modify mode regionsUtility.modify gets
     * the record's sKID and sKEY to find the entry to replace. The returned list replaces st, the
     * table is reloaded from it, and the form is cleared before observers are notified.
     */
    public void addData()
    {
        // DATA STRUCTURES
        regionsStruct screen = null;

        // DATA
        screen = getScreen();

        if(screen != null)
        {
            if(iAction == _ADD)
                st = regionsUtility.add(screen, st);

            else
                st = regionsUtility.modify(screen.sKID, screen.sKEY, screen, st);

            if(pTable != null)
                pTable.setData(st);

            // NOW CLEAR ALL
            clear();

            if(notifier != null)
                notifier.notifyObservers(new String("Peforation Data Changed"));
        }
    }

    /**
     * Loads the selected table row into the form and switches to modify mode, so the next Add
     * press replaces that record instead of appending one; nothing changes when no real row is
     * selected.
     */
    public void modifyData()
    {
        // DATA STRUCTURES
        regionsStruct screen = null;

        if(pTable != null)
        {
            screen = pTable.getRowData();

            if(screen != null)
            {
                setScreen(screen);
                iAction = _MODIFY;
            }
        }
    }

    /**
     * Deletes the selected record, identified by its sKID and sKEY, reloads the table from the
     * returned list and notifies observers; without a selected row nothing happens.
     */
    public void removeRow()
    {
        // DATA STRUCTURES
        regionsStruct screen = null;

        if(pTable != null)
        {
            screen = pTable.getRowData();

            if(screen != null)
            {
                st = regionsUtility.remove(screen.sKID, screen.sKEY, st);
                pTable.setData(st);

                if(notifier != null)
                    notifier.notifyObservers(new String("Peforation Data Changed"));
            }
        }
    }

    /**
     * Calls delete on the shared list and sets st to null, so the table falls back to its blank
     * placeholder row and getTotalRows returns 0.
     */
    public void removeList()
    {
        if(st != null) st.delete();
        st = null;

        if(pTable != null) pTable.setData(st);
        if(notifier != null) notifier.notifyObservers(new String("Peforation Data Changed"));
    }

    /**
     * Drops every reference the frame holds, closes the table and disposes the window; the frame
     * cannot be used afterwards because its fields and buttons are null.
     */
    public void close()
    {
        this.notifier = null;
        this.st = null;
        this.sKEY = null;

        if(pTable != null) pTable.close();
        pTable = null;

        this.txtStart = null;
        this.txtEnd = null;
        this.txtShots = null;

        this.btnAdd = null;
        this.btnClear = null;
        this.btnModify = null;
        this.btnRemove = null;
        this.btnRemoveAll = null;

        this.mExit = null;

        this.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        // BUTTONS
        if(e.getSource() == btnAdd)
            addData();

        if(e.getSource() == btnClear)
            clear();

        if(e.getSource() == btnModify)
            modifyData();

        if(e.getSource() == btnRemove)
            removeRow();

        if(e.getSource() == btnRemoveAll)
            removeList();

        // Runs before the Close check because close nulls the buttons that setButtons touches; for
        // the Close item it simply runs first.
        setButtons();

        // MENUS
        if(e.getSource() == mExit)
            close();
    }

    /**
     * Called by regionsPerfFrameFocusAdapter when a text field loses focus. It picks the message
     * for the field that fired, shows an error dialog when the text is not numeric, and otherwise
     * parses the text into dStart, dEnd or iShots. The else pairs with the inner if, so parsing
     * happens only for numeric text: typing abc into Shots/Foot shows the error, and iShots keeps
     * its previous value, which getScreen then uses.
     */
    protected void focusLost(FocusEvent e)
    {
        boolean bFound = false;

        // DATA
        String sMsg = new String("");
        String sScreen = new String("");

        // CHECK NUMERICS
        if(e.getSource() == txtStart)
        {
            bFound = true;
            sScreen = txtStart.getText();
            sMsg = new String("Start Depth Value is a Numeric Field");
        }

        if(e.getSource() == txtEnd)
        {
            bFound = true;
            sScreen = txtEnd.getText();
            sMsg = new String("End Depth Value is a Numeric Field");
        }

        if(e.getSource() == txtShots)
        {
            bFound = true;
            sScreen = txtShots.getText();
            sMsg = new String("Shots/Foot Value is a Numeric Field");
        }

        // DISPLAY MESSAGE
        if(bFound)
            if(!cmnString.isNumeric(sScreen))
                JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);

        else
        {
            if(e.getSource() == txtStart)
                dStart = cmnString.stringToDouble(txtStart.getText());

            if(e.getSource() == txtEnd)
                dEnd = cmnString.stringToDouble(txtEnd.getText());

            if(e.getSource() == txtShots)
                iShots = cmnString.stringToInt(txtShots.getText());
        }
    }
}
