/*
 * Exercises Vigenere without the window: a round trip on a custom character range, key strength
 * under each method name, the percent scale at its edges, and the frequency table from
 * trovaStringhe.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The cipher and the key-strength measure as a library. */
class VigenereTest {

	@Test
	void otherRangeEncryptsInsideItAndRoundTrips() {
		// With range 65 to 91, the cipher text must stay in capital letters and decrypt back
		// exactly. An empty key returns the prompt.
		Vigenere v = new Vigenere(65, 91, "MAX");
		assertEquals("RIJVSUYVJN", v.getEncryptedPhrase("HELLOWORLD", "KEY"));
		assertEquals("HELLOWORLD", v.getPhrase("RIJVSUYVJN", "KEY"));
		assertEquals("Insert Key! - Inserire Chiave!", v.getPhrase("RIJ", ""));
	}

	@Test
	void strengthMethodsByName() {
		// "aab": one group length, deviation sqrt(2)/3.
		assertEquals(Math.sqrt(2) / 3, new Vigenere(32, 123, "MAX").getKeyStrength("aab", 30), 1e-9);
		// Under "AVE" the same key scores 0, and under any other name it scores half the "MAX"
		// value.
		assertEquals(0, new Vigenere(32, 123, "AVE").getKeyStrength("aab", 30), 1e-9);
		assertEquals(Math.sqrt(2) / 6, new Vigenere(32, 123, "other").getKeyStrength("aab", 30), 1e-9);
	}

	@Test
	void percentOfEmptySingleAndLongText() {
		// An empty text scores 0 and a single character 100, the two ends of the scale.
		assertEquals(0, new Vigenere().getKSPerCent("", 30));
		assertEquals(100, new Vigenere().getKSPerCent("x", 30));
		// 10500 random characters hold more than 10000 distinct groups of three.
		StringBuilder b = new StringBuilder();
		Random r = new Random(1);
		for (int i = 0; i < 10500; i++) b.append((char) (32 + r.nextInt(91)));
		assertEquals(99, new Vigenere().getKSPerCent(b.toString(), 3));
	}

	@Test
	void trovaStringheFrequenciesAddUpToOne() {
		// For "abcab" with group length 1, three entries come back. Their frequencies must total
		// 1, and the first must be 0.5.
		Vector<FrequenzaNijk> v = new Vigenere().trovaStringhe("abcab", 1, 91);
		assertEquals(3, v.size());
		double sum = 0;
		for (FrequenzaNijk f : v) sum += f.getFreq();
		assertEquals(1, sum, 1e-9);
		assertEquals(0.5, v.elementAt(0).getFreq(), 1e-9);
	}
}
