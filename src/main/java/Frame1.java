/*
 * Builds a Swing window that encrypts and decrypts text through a Vigenere object, with labels
 * switchable between Italian and English. jbInit lays out a key area between a phrase area and an
 * encrypted-phrase area and wires mouse, key and item listeners to the handler methods below. The
 * handlers pass the text areas' contents to vig and write the results back. Each key release
 * recomputes a strength percentage and recolours an indicator panel. Menu items load and save each
 * of the three areas through one shared file chooser, and the about flag is shared by the About
 * item and both language switches so the second header line follows the current language.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Frame1
extends JFrame {
	
	/**
	 * Single cipher helper used by the encrypt, decrypt and key-strength handlers; it is created
	 * with the frame and never replaced.
	 */
	Vigenere vig		=	new Vigenere();

	int about=0;

	JPanel contentPane;
	BorderLayout borderLayout1	=	new BorderLayout();
	JPanel jPanel1	=	new JPanel();
	BorderLayout borderLayout2	=	new BorderLayout();
	JPanel jPNorth	=	new JPanel();
	JPanel jPCenter	=	new JPanel();
	JPanel jPSouth	=	new JPanel();
	JPanel jPanel2	=	new JPanel();
	JPanel jPanel3	=	new JPanel();
	JPanel jPanel4	=	new JPanel();
	BorderLayout borderLayout4	=	new BorderLayout();
	JPanel jPanel5	=	new JPanel();
	JPanel jPanel6	=	new JPanel();
	JPanel jPanel7	=	new JPanel();
	JPanel jPanel9	=	new JPanel();
	JPanel jPNord1	=	new JPanel();
	JPanel jPSud1	=	new JPanel();
	BorderLayout borderLayout6	=	new BorderLayout();
	GridLayout gridLayout1	=	new GridLayout();
	JLabel jLabel1	=	new JLabel();
	JLabel jLabel2	=	new JLabel();
	JLabel jLabel3	=	new JLabel();
	JLabel jLabel4	=	new JLabel();
	FlowLayout flowLayout1	=	new FlowLayout();
	JLabel jLabel6	=	new JLabel();
	JLabel jLabel5	=	new JLabel();
	JPanel jPanel13	=	new JPanel();
	JPanel jPanel15	=	new JPanel();
	JPanel jPanel16	=	new JPanel();
	JScrollPane jScrollPane1	=	new JScrollPane();
	/**
	 * Key text read by encrypt, decrypt and the strength meter; the two checkboxes flip its
	 * visibility and editability.
	 */
	JTextArea jTextAreaChiave	=	new JTextArea();
	JScrollPane jScrollPane2	=	new JScrollPane();
	JTextArea jTextAreaCrittata	=	new JTextArea();
	JScrollPane jScrollPane3	=	new JScrollPane();
	JTextArea jTextAreaFrase	=	new JTextArea();
	JButton jButton1	=	new JButton();
	JButton jButtonItaliano	=	new JButton();
	JButton jButton2	=	new JButton();
	JButton jButton3	=	new JButton();
	JLabel jLabel7	=	new JLabel();
	FlowLayout flowLayout2	=	new FlowLayout();
	GridLayout gridLayout2	=	new GridLayout();
	GridLayout gridLayout3	=	new GridLayout();
	GridLayout gridLayout4	=	new GridLayout();
	GridLayout gridLayout5	=	new GridLayout();
	JCheckBox jCheckBox1	=	new JCheckBox();
	JCheckBox jCheckBox2	=	new JCheckBox();
	JButton jButton4	=	new JButton();
	JLabel jLabel8	=	new JLabel();
	JLabel jLabel9	=	new JLabel();
	BorderLayout borderLayout3	=	new BorderLayout();
	JMenuBar jMenuBar1	=	new JMenuBar();
	JMenu jMenu1	=	new JMenu();
	JMenu jMenuApri	=	new JMenu();
	JMenuItem jMenuItemFrase	=	new JMenuItem();
	JMenuItem jMenuItemChiave	=	new JMenuItem();
	JMenuItem jMenuItemCrittata	=	new JMenuItem();
	JMenu jMenu3	=	new JMenu();
	JMenuItem jMenuItem5	=	new JMenuItem();
	/**
	 * One chooser serves every open and save item, so a dialog starts in the directory used by the
	 * previous one.
	 */
	JFileChooser jFileChooser1	=	new JFileChooser();
	JMenu jMenuSalva	=	new JMenu();
	JMenuItem jMenuItemFraseS	=	new JMenuItem();
	JMenuItem jMenuItemChiaveS	=	new JMenuItem();
	JMenuItem jMenuItemCrittataS	=	new JMenuItem();

	//Construct the frame
	public Frame1() {
		// Enables window events so processWindowEvent receives WINDOW_CLOSING even though no
		// WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Any exception from jbInit is only printed, so the frame can still be returned partly
		// built.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception	{
		
		contentPane = (JPanel) this.getContentPane();
		contentPane.setPreferredSize(new Dimension(1000, 1000));
		contentPane.setLayout(borderLayout1);
		this.setJMenuBar(jMenuBar1);
		this.setSize(new Dimension(650, 400));
		this.setTitle("Frame Title");
		// Layout managers set child bounds on every layout, so these setSize calls last only until
		// the first layout; BorderLayout and FlowLayout size children from the preferred sizes set
		// elsewhere.
		jPanel1.setSize(new Dimension(650, 300));
		jPNorth.setSize(new Dimension(650, 100));
		jPCenter.setSize(new Dimension(650, 150));
		jPSouth.setSize(new Dimension(650, 50));
		jPanel1.setLayout(borderLayout2);
		jPNorth.setBackground(Color.white);
		jPNorth.setLayout(borderLayout6);
		jPSouth.setBackground(Color.orange);
		jPanel4.setLayout(gridLayout4);
		jPanel4.setBackground(Color.orange);
		jPanel4.setPreferredSize(new Dimension(90, 60));
		jPCenter.setLayout(borderLayout4);
		jPanel2.setBackground(Color.orange);
		jPanel2.setPreferredSize(new Dimension(90, 10));
		jPanel2.setLayout(gridLayout2);
		jPanel5.setMinimumSize(new Dimension(30, 10));
		jPanel5.setPreferredSize(new Dimension(30, 10));
		jPanel5.setLayout(borderLayout3);
		jPanel6.setBackground(new Color(255, 223, 0));
		jPanel6.setMinimumSize(new Dimension(30, 10));
		jPanel6.setPreferredSize(new Dimension(30, 10));
		jPanel9.setBackground(Color.orange);
		jPanel9.setPreferredSize(new Dimension(80, 70));
		jPNord1.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(2);
		jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel1.setText("JaVi - v0.8 - A Java implementation of the Vigenere algorithm.");
		jLabel2.setToolTipText("");
		jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel2.setText("Copyright (C) 2002 Alex Example - author@mail.example - http://javi.example");
		jLabel3.setBackground(Color.pink);
		jLabel3.setToolTipText("");
		jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel3.setHorizontalTextPosition(SwingConstants.LEFT);
		jLabel3.setText("This software is under the GPL license v.2");
		jLabel4.setBackground(Color.pink);
		jLabel4.setToolTipText("");
		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setHorizontalTextPosition(SwingConstants.RIGHT);
		jLabel4.setText("b<AE=<");
		jPSud1.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setHgap(10);
		flowLayout1.setVgap(0);
		jLabel6.setToolTipText("");
		jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
		// Placeholder percentage, shown until the first key release in the key area recomputes it.
		jLabel6.setText("50%");
		jLabel5.setToolTipText("");
		jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel5.setText("Forza chiave:");
		jPanel3.setMinimumSize(new Dimension(30, 10));
		jPanel3.setPreferredSize(new Dimension(30, 10));
		jPanel3.setLayout(gridLayout3);
		jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane1.getViewport().setBackground(Color.orange);
		jScrollPane1.setBorder(null);
		jScrollPane1.setPreferredSize(new Dimension(200, 40));
		jTextAreaChiave.setPreferredSize(new Dimension(100, 17));
		jTextAreaChiave.setLineWrap(true);
		jTextAreaChiave.setRows(5);
		// The handler runs on release rather than press, so the document already holds the typed
		// character when the strength is recomputed.
		jTextAreaChiave.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				jTextAreaChiave_keyReleased(e);
			}
		});
		jScrollPane2.setPreferredSize(new Dimension(200, 40));
		jTextAreaCrittata.setPreferredSize(new Dimension(100, 17));
		jTextAreaCrittata.setColumns(20);
		jTextAreaCrittata.setLineWrap(true);
		jTextAreaCrittata.setRows(5);
		jScrollPane3.setPreferredSize(new Dimension(200, 40));
		jTextAreaFrase.setMaximumSize(new Dimension(100, 17));
		jTextAreaFrase.setMinimumSize(new Dimension(100, 17));
		jTextAreaFrase.setPreferredSize(new Dimension(100, 17));
		// Starting prompt; pressing the encrypt button without replacing it encrypts this prompt
		// text.
		jTextAreaFrase.setText("inserisci qui la tua frase");
		jTextAreaFrase.setLineWrap(true);
		jTextAreaFrase.setRows(5);
		jPanel13.setLayout(flowLayout2);
		jPanel13.setBackground(Color.orange);
		jPanel13.setPreferredSize(new Dimension(200, 70));
		jButton1.setBackground(new Color(131, 0, 255));
		jButton1.setForeground(Color.white);
		jButton1.setText("English");
		// These are mouse listeners, not action listeners, so activating a button from the
		// keyboard does not run its handler.
		jButton1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jButton1_mouseClicked(e);
			}
		});
		jButtonItaliano.setBackground(new Color(79, 151, 39));
		jButtonItaliano.setForeground(Color.white);
		jButtonItaliano.setPreferredSize(new Dimension(79, 79));
		jButtonItaliano.setText("italiano");
		jButtonItaliano.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jButtonItaliano_mouseClicked(e);
			}
		});
		jPanel16.setBackground(Color.darkGray);
		jPanel16.setPreferredSize(new Dimension(200, 79));
		jPanel15.setBackground(Color.darkGray);
		jPanel15.setPreferredSize(new Dimension(200, 80));
		jButton2.setText("decritta");
		jButton2.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jButton2_mouseClicked(e);
			}
		});
		jButton3.setPreferredSize(new Dimension(79, 27));
		jButton3.setText("critta");
		jButton3.addMouseListener(new MouseAdapter() {
			// Encrypt reacts on press while the other buttons react on click, so it fires even if
			// the pointer leaves the button before release.
			public void mousePressed(MouseEvent e) {
				jButton3_mousePressed(e);
			}
		});
		jLabel7.setText("Chiave:");
		jPanel1.setPreferredSize(new Dimension(1000, 100));
		gridLayout2.setColumns(1);
		gridLayout2.setRows(3);
		jPanel7.setPreferredSize(new Dimension(79, 79));
		jPanel7.setLayout(gridLayout5);
		gridLayout3.setColumns(1);
		gridLayout3.setRows(3);
		gridLayout4.setColumns(1);
		gridLayout4.setRows(3);
		// Both boxes start selected to match the key area, which starts visible and editable; the
		// handlers flip the area's current state instead of reading the box, so they stay in step
		// only while nothing else changes that state.
		jCheckBox1.setSelected(true);
		jCheckBox1.setText("Chiave editabile");
		jCheckBox1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jCheckBox1_itemStateChanged(e);
			}
		});
		jCheckBox2.setSelected(true);
		jCheckBox2.setText("Chiave visibile");
		jCheckBox2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jCheckBox2_itemStateChanged(e);
			}
		});
		jButton4.setText("Resetta chiave");
		jButton4.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jButton4_mouseClicked(e);
			}
		});
		jLabel8.setForeground(Color.white);
		jLabel8.setToolTipText("");
		jLabel8.setText("Frase Crittata:");
		jLabel9.setForeground(Color.white);
		jLabel9.setText("Frase:");
		jMenu1.setText("File");
		jMenuApri.setText("Apri");
		jMenuItemFrase.setText("Frase");
		// Menu items also use mouse listeners, so choosing them with the keyboard does not run the
		// open and save handlers.
		jMenuItemFrase.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jMenuItemFrase_mousePressed(e);
			}
		});
		jMenuItemChiave.setText("Chiave");
		jMenuItemChiave.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jMenuItemChiave_mousePressed(e);
			}
		});
		jMenuItemCrittata.setActionCommand("Frase Crittata");
		jMenuItemCrittata.setText("Frase Crittata");
		jMenuItemCrittata.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jMenuItemCrittata_mousePressed(e);
			}
		});
		jMenu3.setText("Help");
		jMenuItem5.setText("About...");
		jMenuItem5.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jMenuItem5_mousePressed(e);
			}
		});
		jMenuSalva.setText("Salva");
		jMenuItemFraseS.setText("Frase");
		jMenuItemFraseS.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jMenuItemFraseS_mousePressed(e);
			}
		});
		jMenuItemChiaveS.setText("Chiave");
		jMenuItemChiaveS.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jMenuItemChiaveS_mousePressed(e);
			}
		});
		jMenuItemCrittataS.setText("Crittata");
		jMenuItemCrittataS.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jMenuItemCrittataS_mousePressed(e);
			}
		});
		// Assembly starts here: header in the north, the three text areas with the language and
		// strength columns in the centre, and the key controls in the south.
		contentPane.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPNorth, BorderLayout.NORTH);
		jPNorth.add(jPNord1, BorderLayout.NORTH);
		jPNord1.add(jLabel1, null);
		jPNord1.add(jLabel2, null);
		jPNorth.add(jPSud1, BorderLayout.SOUTH);
		jPSud1.add(jLabel3, null);
		jPSud1.add(jLabel4, null);
		jPanel1.add(jPCenter, BorderLayout.CENTER);
		jPanel1.add(jPSouth, BorderLayout.SOUTH);
		jPSouth.add(jButton4, null);
		jPSouth.add(jCheckBox2, null);
		jPSouth.add(jCheckBox1, null);
		// The east column runs jButtonItaliano, jButton1, then an empty filler panel.
		jPCenter.add(jPanel4, BorderLayout.EAST);
		jPanel4.add(jButtonItaliano, null);
		jPanel4.add(jButton1, null);
		jPanel4.add(jPanel9, null);
		jPCenter.add(jPanel3, BorderLayout.CENTER);
		jPanel13.add(jLabel7, null);
		jPanel13.add(jScrollPane1, null);
		jScrollPane1.getViewport().add(jTextAreaChiave, null);
		jPanel13.add(jButton3, null);
		jPanel13.add(jButton2, null);
		jPanel3.add(jPanel16, null);
		jPanel16.add(jLabel9, null);
		jPanel16.add(jScrollPane3, null);
		jPanel3.add(jPanel13, null);
		jPanel3.add(jPanel15, null);
		jPanel15.add(jLabel8, null);
		jPanel15.add(jScrollPane2, null);
		jScrollPane2.getViewport().add(jTextAreaCrittata, null);
		jScrollPane3.getViewport().add(jTextAreaFrase, null);
		jPCenter.add(jPanel2, BorderLayout.WEST);
		// The west column runs strength caption, percentage, then the colour indicator that
		// jTextAreaChiave_keyReleased repaints.
		jPanel2.add(jPanel7, null);
		jPanel7.add(jLabel5, null);
		jPanel2.add(jPanel5, null);
		jPanel5.add(jLabel6, BorderLayout.CENTER);
		jPanel2.add(jPanel6, null);
		jMenuBar1.add(jMenu1);
		jMenuBar1.add(jMenu3);
		jMenu1.add(jMenuApri);
		jMenu1.add(jMenuSalva);
		jMenuApri.add(jMenuItemFrase);
		jMenuApri.add(jMenuItemChiave);
		jMenuApri.add(jMenuItemCrittata);
		jMenu3.add(jMenuItem5);
		jMenuSalva.add(jMenuItemFraseS);
		jMenuSalva.add(jMenuItemChiaveS);
		jMenuSalva.add(jMenuItemCrittataS);
		jPanel7.setSize(new Dimension(100, 79));
	}
	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e) {
		// The superclass runs first so normal processing, including the frame's default close
		// operation, happens before the exit.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Ends the whole JVM, not just this window.
			System.exit(0);
		}
	}
	void jButton3_mousePressed(MouseEvent e)
	{
		
		// Phrase and key are both read as typed and the string returned by vig replaces the
		// encrypted area.
		jTextAreaCrittata.setText(vig.getEncryptedPhrase(jTextAreaFrase.getText(), jTextAreaChiave.getText()));
		// Clearing the phrase leaves only the encrypted text on screen; decrypt writes a phrase
		// back into this area.
		jTextAreaFrase.setText("");
	}

	void jButton2_mouseClicked(MouseEvent e)
	{
		
		// Replaces the phrase area with vig's result for the encrypted text and key; the encrypted
		// area is left as it was.
		jTextAreaFrase.setText(vig.getPhrase(jTextAreaCrittata.getText(), jTextAreaChiave.getText()));
	}

	void jTextAreaChiave_keyReleased(KeyEvent e)
	{
		
		// The 30 is passed unchanged to getKSPerCent; the returned integer is shown with a percent
		// sign.
		int accuratezza = vig.getKSPerCent(jTextAreaChiave.getText(), 30);
		jLabel6.setText(String.valueOf(accuratezza).concat("%"));
		// 60 is the threshold: a result of 45 shows "45%" on red, while 60 or more shows green.
		if(accuratezza < 60)
		{
			jPanel6.setBackground(Color.red);
		} else
		{
			jPanel6.setBackground(Color.green);
		}
	}

	void jButton4_mouseClicked(MouseEvent e)
	{
		// setText fires no key event, so the percentage and indicator colour keep their last
		// values until the next key release in the area.
		jTextAreaChiave.setText("");
	}

	void jCheckBox2_itemStateChanged(ItemEvent e)
	{
		// Flips the area's current visibility, ignoring whether the event selected or deselected
		// the box.
		if(jTextAreaChiave.isVisible())
		{
			jTextAreaChiave.setVisible(false);
		} else
		{
			jTextAreaChiave.setVisible(true);
		}
	}

	void jCheckBox1_itemStateChanged(ItemEvent e)
	{
		// Flips editability the same way, regardless of the box's new state.
		if(jTextAreaChiave.isEditable())
		{
			jTextAreaChiave.setEditable(false);
		} else
		{
			jTextAreaChiave.setEditable(true);
		}
	}

	/**
	 * Rewrites every visible text in English; the menu item texts set here are what
	 * jMenuItem5_mousePressed later tests to pick the credits language.
	 */
	void englishVersion()
	{
		jLabel5.setText("Key Strength:");
		jLabel9.setText("Phrase");
		jButton3.setText("Encrypt");
		jLabel7.setText(" Key   ");
		jButton2.setText("Decrypt");
		jLabel8.setText("Encrypted Phrase");
		jCheckBox2.setText("Visible Key    ");
		jCheckBox1.setText("Editable Key    ");
		jButton4.setText("   Reset Key   ");
		jTextAreaFrase.setText("Insert your phrase here");
		jLabel1.setText("JaVi - v0.8 - A Java implementation of the Vigenere algorithm.");
		jLabel3.setText("This software is under the GPL license v.2");
		jMenuApri.setText("Open");
		jMenuSalva.setText("Save");
		jMenuItemFrase.setText("Phrase");
		jMenuItemChiave.setText("Key");
		jMenuItemCrittata.setText("Encrypted");
		jMenuItemFraseS.setText("Phrase");
		jMenuItemChiaveS.setText("Key");
		jMenuItemCrittataS.setText("Encrypted");
		if(about == 1)
			jLabel2.setText(" ...featuring Anna Rossi and Luca Bianchi (Swing GUI DJs)");
	}

	/**
	 * Delegates to englishVersion so the label switch can also be called without a mouse event.
	 */
	void jButton1_mouseClicked(MouseEvent e)
	{
		englishVersion();
	}

	/**
	 * Switches every label to Italian, the counterpart of englishVersion. Both rewrite the phrase
	 * area with its prompt, discarding what was typed there.
	 */
	void jButtonItaliano_mouseClicked(MouseEvent e)
	{
		jLabel5.setText("Forza Chiave:");
		jLabel9.setText("Frase");
		jButton3.setText("Critta");
		jLabel7.setText("Chiave");
		jButton2.setText("Decritta");
		jLabel8.setText("Frase Crittata");
		jCheckBox2.setText("Chiave visibile");
		jCheckBox1.setText("Chiave editabile");
		jButton4.setText("Resetta Chiave");
		jTextAreaFrase.setText("Inserisci qui la tua frase");
		jLabel1.setText("JaVi - v0.8 - Un'implementazione Java dell'algoritmo di Vigenere.");
		jLabel3.setText("Questo software e' tutelato dalla GPL license v.2");
		jMenuApri.setText("Apri");
		jMenuSalva.setText("Salva");
		jMenuItemFrase.setText("Frase");
		// jMenuItem5_mousePressed compares this exact "Chiave" text to choose Italian credits, so
		// renaming it changes which credits language is shown.
		jMenuItemChiave.setText("Chiave");
		jMenuItemCrittata.setText("Crittata");
		jMenuItemFraseS.setText("Frase");
		jMenuItemChiaveS.setText("Chiave");
		jMenuItemCrittataS.setText("Crittata");
		// Same rule as in englishVersion: credits follow the language only while they are on
		// screen.
		if(about == 1)
			jLabel2.setText(" ...con la collaborazione di Anna Rossi e Luca Bianchi (Swing GUI)");
	}

	public String readFile() {
		String text="";
		// When the dialog is cancelled the method returns the empty string without touching any
		// file.
		int returnVal = jFileChooser1.showOpenDialog(this);
		if(returnVal==JFileChooser.APPROVE_OPTION) {
			try {
				File file = new File( jFileChooser1.getSelectedFile().getAbsolutePath() );
				// The buffer is sized from the file's byte length; FileReader decodes with the
				// default charset, so multi-byte characters give fewer chars than bytes, and count
				// records how many were actually read.
				int length = (int)file.length(); 
			  	FileReader fr = new FileReader(file);
				char[] arrCar = new char[length];
				int count=0;
				// Each read fills the buffer from count onward with the room left, and the loop
				// repeats while the reader reports more input is ready.
				while(fr.ready())    
					count += fr.read(arrCar,count,length-count);
				
				// mark each CR LF pair with '*'
				for( int k=0; k<length-1; k++ ) {
					// Both characters of a pair become stars, so "a\r\nb" turns into "a**b"; a
					// lone CR or LF is left as it is, and the scan covers the whole buffer,
					// including any tail beyond count.
					if( arrCar[k]== '\r' && arrCar[k+1] == '\n')
						arrCar[k]=arrCar[k+1]='*';
				}
				
				fr.close();
				// Only the first count chars form the text, so unfilled buffer slots are dropped.
				text= new String(arrCar,0,count);
			} catch(Exception ex) {
				// text is assigned last, so any failure while opening or reading returns the empty
				// string.
				ex.printStackTrace();
			}
		}
		return text;
	}
			
	public void writeFile(String text) {
		try {
			// Cancelling the save dialog writes nothing.
			int returnVal = jFileChooser1.showSaveDialog(this);
			if(returnVal==JFileChooser.APPROVE_OPTION) {
				File file = new File( jFileChooser1.getSelectedFile().getAbsolutePath() );
				// FileWriter replaces any existing contents of the chosen file and encodes with
				// the default charset.
				FileWriter fw = new FileWriter( file );
				// Stars produced by readFile are written as stars; nothing converts them back to
				// CR LF.
				fw.write(text,0, text.length() );
				fw.close();
			}
			
		} catch(Exception ex) {
			ex.printStackTrace();
			
		}

	}
	
	void jMenuItemFrase_mousePressed(MouseEvent e) {
		// The phrase area becomes the file's text, or empty when the dialog is cancelled or
		// reading fails.
		jTextAreaFrase.setText(readFile());
	}

	void jMenuItemChiave_mousePressed(MouseEvent e) {
		// Loading a key this way fires no key release, so the strength display is not updated
		// until the user types in the area.
		jTextAreaChiave.setText(readFile());
	}
	void jMenuItemCrittata_mousePressed(MouseEvent e) {
		// Same loading path for the encrypted area; cancelling empties it.
		jTextAreaCrittata.setText(readFile());
	}

	void jMenuItemFraseS_mousePressed(MouseEvent e) {
		// Each save item writes one area's current text through the shared chooser.
		writeFile(jTextAreaFrase.getText());
	}

	void jMenuItemChiaveS_mousePressed(MouseEvent e) {
		writeFile(jTextAreaChiave.getText());
	}

	void jMenuItemCrittataS_mousePressed(MouseEvent e) {
		writeFile(jTextAreaCrittata.getText());
	}

	void jMenuItem5_mousePressed(MouseEvent e) {
		if(about == 0)
		{
			// The language is inferred from this menu item's text, which is "Chiave" at startup
			// and in Italian mode and "Key" after englishVersion.
			if(jMenuItemChiave.getText().equals("Chiave"))
			{
				jLabel2.setText(" ...con la collaborazione di Anna Rossi e Luca Bianchi (Swing GUI)");
			} else
			{
				jLabel2.setText(" ...featuring Anna Rossi and Luca Bianchi (Swing GUI DJs)");
			}
			about = 1;
		} else
		{
			about = 0;
			jLabel2.setText("Copyright (C) 2002 Alex Example - author@mail.example - http://javi.example");
		}
	}
}
