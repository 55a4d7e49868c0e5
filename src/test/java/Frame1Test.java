/*
 * Drives a Frame1 window by calling its handler methods directly, mostly with a null event, and
 * checks the text areas, labels and panel colour they change. JUnit's default per-method lifecycle
 * gives each test a fresh frame, and file tests work in a temporary directory. File dialogs are
 * replaced by a stub chooser that returns a fixed answer with a preset file. Typing is simulated
 * by dispatching key events to the key area.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of the window, calling the handlers as its listeners do. Needs a display
 * (xvfb-run -a on a machine without one).
 */
class Frame1Test {

	Frame1 frame = new Frame1();

	@TempDir
	File dir;

	@Test
	void mainShowsTheWindow() {
		Vigenere.main(new String[0]);
		// Vigenere.main opens the window, so the loop looks for a visible Frame1 and disposes it
		// so that it does not outlive the test.
		for (Frame f : Frame.getFrames())
			if (f instanceof Frame1 && f.isVisible()) {
				f.dispose();
				return;
			}
		fail("no visible Frame1");
	}

	@Test
	void crittaFillsTheEncryptedAreaAndEmptiesThePhrase() {
		frame.jTextAreaFrase.setText("ab");
		frame.jTextAreaChiave.setText("b");
		// Passing null works only while the handler ignores its event argument.
		frame.jButton3_mousePressed(null);
		assertEquals("-.", frame.jTextAreaCrittata.getText());
		assertEquals("", frame.jTextAreaFrase.getText());
		frame.jTextAreaFrase.setText("ab");
		// With an empty key, the encrypted area gets the bilingual prompt instead of cipher text.
		frame.jTextAreaChiave.setText("");
		frame.jButton3_mousePressed(null);
		assertEquals("Insert Key! - Inserire Chiave!", frame.jTextAreaCrittata.getText());
	}

	@Test
	void decrittaGivesBackThePhrase() {
		// One key is shorter than the 21-character phrase and one is longer (33). Both must give
		// back the phrase exactly, with its spaces, digits and punctuation.
		for (String key : new String[] { "Ke7", "a much longer key than the phrase" }) {
			frame.jTextAreaFrase.setText("Attack at dawn, 7 AM!");
			frame.jTextAreaChiave.setText(key);
			frame.jButton3_mousePressed(null);
			// The phrase area was emptied by encryption, so the decrypted text must come from the
			// encrypted area.
			frame.jButton2_mouseClicked(null);
			assertEquals("Attack at dawn, 7 AM!", frame.jTextAreaFrase.getText());
		}
	}

	@Test
	void keyButtonsResetHideAndLock() {
		frame.jTextAreaChiave.setText("chiave");
		frame.jButton4_mouseClicked(null);
		assertEquals("", frame.jTextAreaChiave.getText());
		// doClick fires the check box's own listeners. A second click must undo the first.
		frame.jCheckBox2.doClick();
		assertFalse(frame.jTextAreaChiave.isVisible());
		frame.jCheckBox2.doClick();
		assertTrue(frame.jTextAreaChiave.isVisible());
		frame.jCheckBox1.doClick();
		assertFalse(frame.jTextAreaChiave.isEditable());
		frame.jCheckBox1.doClick();
		assertTrue(frame.jTextAreaChiave.isEditable());
	}

	@Test
	void languageButtonsSwitchTheLabels() {
		// Switching language also overwrites the phrase area with a placeholder in that language.
		frame.jButton1_mouseClicked(null);
		assertEquals("Encrypt", frame.jButton3.getText());
		assertEquals("Insert your phrase here", frame.jTextAreaFrase.getText());
		assertEquals("Open", frame.jMenuApri.getText());
		assertEquals("Save", frame.jMenuSalva.getText());
		frame.jButtonItaliano_mouseClicked(null);
		assertEquals("Critta", frame.jButton3.getText());
		assertEquals("Inserisci qui la tua frase", frame.jTextAreaFrase.getText());
		assertEquals("Apri", frame.jMenuApri.getText());
		assertEquals("Salva", frame.jMenuSalva.getText());
	}

	@Test
	void apriLoadsEachAreaWithCrLfAsStars() throws Exception {
		File f = new File(dir, "in.txt");
		// The file mixes a CRLF and a bare LF. Every area must show the CR LF pair as two stars
		// and keep the lone LF.
		Files.writeString(f.toPath(), "ab\r\ncd\n");
		frame.jFileChooser1 = chooser(JFileChooser.APPROVE_OPTION, f);
		frame.jMenuItemFrase_mousePressed(null);
		frame.jMenuItemChiave_mousePressed(null);
		frame.jMenuItemCrittata_mousePressed(null);
		assertEquals("ab**cd\n", frame.jTextAreaFrase.getText());
		assertEquals("ab**cd\n", frame.jTextAreaChiave.getText());
		assertEquals("ab**cd\n", frame.jTextAreaCrittata.getText());
		// After a cancel, the key area is expected empty rather than still holding the text loaded
		// above.
		frame.jFileChooser1 = chooser(JFileChooser.CANCEL_OPTION, f);
		frame.jMenuItemChiave_mousePressed(null);
		assertEquals("", frame.jTextAreaChiave.getText());
	}

	@Test
	void salvaWritesEachArea() throws Exception {
		File f = new File(dir, "out.txt");
		frame.jFileChooser1 = chooser(JFileChooser.APPROVE_OPTION, f);
		frame.jTextAreaFrase.setText("frase");
		frame.jTextAreaChiave.setText("chiave");
		frame.jTextAreaCrittata.setText("crittata");
		// All three saves go to the same file, and each read sees only that save's text, so every
		// save replaces the file.
		frame.jMenuItemFraseS_mousePressed(null);
		assertEquals("frase", Files.readString(f.toPath()));
		frame.jMenuItemChiaveS_mousePressed(null);
		assertEquals("chiave", Files.readString(f.toPath()));
		frame.jMenuItemCrittataS_mousePressed(null);
		assertEquals("crittata", Files.readString(f.toPath()));
	}

	@Test
	void aboutTogglesTheCreditsInTheLabelsLanguage() {
		String copyright = frame.jLabel2.getText();
		frame.jMenuItem5_mousePressed(null);
		assertTrue(frame.jLabel2.getText().contains("con la collaborazione"));
		frame.jButton1_mouseClicked(null);
		assertTrue(frame.jLabel2.getText().contains("featuring"));
		frame.jMenuItem5_mousePressed(null);
		assertEquals(copyright, frame.jLabel2.getText());
		frame.jMenuItem5_mousePressed(null);
		assertTrue(frame.jLabel2.getText().contains("featuring"));
	}

	@Test
	void keyStrengthFollowsTheTypedKey() {
		frame.setVisible(true);
		type("aaaa");
		// A key of four equal letters must score 13% with a red panel, and six mixed characters
		// must score 100% with green.
		assertEquals("13%", frame.jLabel6.getText());
		assertEquals(Color.red, frame.jPanel6.getBackground());
		frame.jTextAreaChiave.setText("");
		type("7#Qz!x");
		assertEquals("100%", frame.jLabel6.getText());
		assertEquals(Color.green, frame.jPanel6.getBackground());
		frame.dispose();
	}

	/**
	 * Each character is sent as pressed, typed and released with one timestamp. The typed event
	 * must carry VK_UNDEFINED, or the KeyEvent constructor rejects it.
	 */
	void type(String s) {
		for (char c : s.toCharArray()) {
			int code = KeyEvent.getExtendedKeyCodeForChar(c);
			long t = System.currentTimeMillis();
			frame.jTextAreaChiave.dispatchEvent(new KeyEvent(frame.jTextAreaChiave, KeyEvent.KEY_PRESSED, t, 0, code, c));
			frame.jTextAreaChiave.dispatchEvent(new KeyEvent(frame.jTextAreaChiave, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, c));
			frame.jTextAreaChiave.dispatchEvent(new KeyEvent(frame.jTextAreaChiave, KeyEvent.KEY_RELEASED, t, 0, code, c));
		}
	}

	/**
	 * The dialog methods return the answer without showing anything, and the preset file is what
	 * the handlers are meant to use.
	 */
	static JFileChooser chooser(int answer, File f) {
		JFileChooser c = new JFileChooser() {
			public int showOpenDialog(Component parent) { return answer; }
			public int showSaveDialog(Component parent) { return answer; }
		};
		c.setSelectedFile(f);
		return c;
	}
}
