import java.util.Vector;

/**
 * Vigenère-style cipher over the character range [Unic0, UnicZ). Encryption, decryption and the
 * key-strength measure all use the width UnicZ-Unic0 as the alphabet size.
 */
public class Vigenere 
{
	/**
	 * il minimo carattere che puo' utilizzare la cifratura.
	 * Default = 32; 
	 */
	int Unic0 = 32;
	/**
	 * il carattere successivo al massimo che puo' utilizzare la cifratura.
	 * Default 123 (massimo 'z' = 122); 
	 */
	int UnicZ = 123;
	/**
	 * Determina il metodo utilizzato per trovare il getKeyStrenght
	 *  default = MAX
	 */	
	String mKey = "MAX";
	public Vigenere(){}
	
	/**
	 * Crea un nuovo "Vigenère" cifratore con i limiti dei caratteri
	 * e il metodo di calcolo della forza della chiave passati per parametro.
	 * 
	 * @param unic0 il valore minimo di ingresso
	 * @param unicZ il valore successivo al massimo di ingresso
	 * @param m metodo di creazione della chiave. Vedi mKey
	 */
	public Vigenere(int unic0, int unicZ, String m){Unic0=unic0; UnicZ=unicZ; mKey=m;}
	
	/**
	 * Esegue l'encryption della frase passata per parametro con la chiave
	 * passata per parametro.
	 * 
	 * @param s stringa di input
	 * @param key stringa di input chiave
	 * @return la stringa s criptata con la stringa key.
	 */
	public String getEncryptedPhrase(String s, String key)
	{
		String s1="",s2="",s3 = "";
		int n = s.length(), kn = key.length();
		char c,ch;
		if(kn==0){return "Insert Key! - Inserire Chiave!";}
		// The key is repeated until it is at least as long as s. For example, n=5 and kn=2 give s2
		// with three copies and s1 with four, eight characters in all.
		if(n>kn) 
		{
			s2 = key;
			for(int i=0; i<(n/kn); i++)
				s2=s2+key;//1
			s1 = key+s2;//2
		}
		else s1=key;
		for(int i=0; i<n; i++)
		{
			c = s.charAt(i);
			ch = s1.charAt(i);
			// The sum is reduced modulo the range width and then shifted up by Unic0, so with the
			// defaults every output character falls in 32..122.
			s3=s3+(char)(((c+ch)%(UnicZ-Unic0))+Unic0);
		}
		return s3;
	}
	
	/**
	 * Esegue la decrypt della frase passata per parametro.
	 * Se s e' una stringa criptata con key, restituisce la frase originale.
	 * 
	 * @param s stringa di input
	 * @param key stringa di input chiave
	 * @return la stringa s decriptata con la stringa key.
	 */
	public String getPhrase(String s, String key)
	{
		String s1="", s2="", s3="";
		int n = s.length(), kn = key.length(), offs=UnicZ-Unic0;
		char c, ch;
		if(kn==0){return "Insert Key! - Inserire Chiave!";}
		if(n>kn)
		{
			s2 = key;
			for(int i=0; i<(n/kn); i++)
				s2=s2+key;//1
			s1 = key+s2;//2
		}
		else s1=key;
		for(int i=0; i<n; i++)
		{
			c = s.charAt(i);
			ch = s1.charAt(i);
			// Adding 4*offs keeps the dividend nonnegative, since Java's % keeps the dividend's
			// sign. The loop then lifts the residue to at least Unic0.
			int chi = (c-Unic0-ch+(4*offs))%offs;
			while(chi<Unic0)chi+=offs;
			s3 = s3+(char)chi;
		}
		return s3;
	}
	
	/**
	 * Da una stringa criptata (e il suo grado di difficolta') genera un intero
	 * che esprime la forza della chiave. 
	 */
	public int getKSPerCent(String s, int a)
	{
		double rtnVal = getKeyStrength(s, a);
		// Turns strength into a percentage clamped at zero, so a strength of 0.25 gives 75.
		double r = 100.0-rtnVal*100;
		if(r<0) r=0;
		return (int)r;
	}

	/**
	 * Da una stringa criptata (e il suo grado di difficolta') genera un double
	 * che esprime la forza della chiave. Da utilizzare in combinazione con i 3 metodi
	 * sottostanti (default, average, max) per ottenere il dato da "stampare" a video
	 * 
	 * @param s stringa criptata
	 * @param a numero massimo di gruppi di caratteri da esaminare
	 * @return la deviazione delle frequenze secondo il metodo scelto in mKey
	 */
	public double getKeyStrength(String s, int a)
	{
		//dev e' l'insieme di tutte le sigma(n) del meton.
		double[] dev = new double[a];
		//freq e' l'insieme di tutti gli eventi di sigma(n) che possono accadere
		//più facile creare un simbolo che corrisponda (1) gruppo e(2) freq di tale gruppo
		double[] freq = new double[s.length()];
		//tmp prende nota progressiva di tutti gli eventi di freq.
		Vector<FrequenzaNijk> tmp;
		//conta i gruppi di caratteri distinti trovati
		int ctr = 0;
		int n = s.length();
		//utilizzato per trovare in tmp l'evento passato nel POC.
		int ptr = 0;
		double sigma = 0;
		double isEq = 0;
		double factor = 0;
		double q = 0;
		double nq = 0;
		int r = UnicZ-Unic0;
		if(n==0) return 1;
		// At most n-3 group lengths are examined, but always at least one.
		if((n-3) < a) a=n-3;
		if(a<1)a=1;
		int i,j;
		for(j=0; j<a; j++)
		{
			tmp = trovaStringhe(s,j,r);
			ctr = tmp.size();
			for(ptr=0; ptr<ctr; ptr++)
			{
				freq[ptr] = tmp.elementAt(ptr).getFreq();
			}
			// factor counts the groups of length j+1 that could occur: the n-j windows, capped at
			// r^(j+1). q is the frequency a uniform spread would give.
			factor = (n-j);
			isEq = factor/(Math.pow(r,(j+1)));
			if(isEq>1) factor =  (int)Math.pow(r,(j+1));
			q = (1.0/factor);
			for(i=0; i<ctr; i++)
			{
				sigma = sigma+Math.pow((freq[i]-q),2);
			}
			// Each group that was never seen adds q squared, as its frequency is zero.
			nq = (factor-ctr)*Math.pow(q,2);
			sigma = Math.sqrt(sigma+nq);
			dev[j] = sigma;
			// Reset so each group length starts its own sum.
			sigma=0;
		}
		//decreta la tipologia dell'output.
		//se mKey non e' "MAX" ne' "AVE" si usa il metodo di default
		if (mKey.equals("MAX"))		return maxKeyStrength(s,dev,a);
		else if(mKey.equals("AVE"))	return averageKeyStrength(s,dev,a);
		else 						return defaultKeyStrength(s,dev,a);
	}

	/**
	 * Algoritmo basato su: Sum(dev[j]/2^(j+1));
	 */
	public double defaultKeyStrength(String s,double[] d, int a)
	{
		double out = 0;
		for(int p=0; p<a; p++)
		{
			// The deviation for length p+1 is weighted by 1/2^(p+1).
			out = out+(d[p]/(Math.pow(2.0, (p+1.0))));
		}
		return out;
	}
	
	/**
	 * Restituisce la massima deviazione tra le prime a del vettore.
	 * @param s una stringa criptata
	 * @param d il vettore delle deviazioni standard contro-relativo al gruppo di caratere K-esimo 
	 * @param a il numero di deviazioni da esaminare
	 * @return un double che rappresenta la forza della stringa criptata rispetto all'unicita' dei caratteri
	 */
	public double maxKeyStrength(String s,double[] d, int a)
	{
		double out = 0;
		for(int p=0; p<a; p++)
		{
			if(out<d[p])out = d[p];
		}
		return out;
	}
	
	/**
	 * Valuta la forza di una chiave rispetto ai pochi elementi 
	 * posti all'inizio della sequenza delle dev relative ad un gruppo di caratteri
	 * 
	 */
	public double averageKeyStrength(String s,double[] d, int a)
	{
		double out = 0;
		int n = s.length();
		if(n<a)a=n;
		// Only the first a/3 deviations are used, so a below 3 returns 0. For example, a=6 gives
		// (d[0]+d[1])*3/6.
		for(int p=0; p<a/3; p++) out = out+d[p];
		return out*3/a;
	}
	
	/**
	 * out = un vector che contiene un elemento "FrequenzaNijk" per ogni
	 * nijk distinta trovata nella stringa, con la sua frequenza relativa.
	 * @param s una stringa in ingresso
	 * @param count la lunghezza del gruppo K-esimo meno uno
	 * @param car la lunghezza dell'alfabeto
	 * @return un <Vector> pieno di "FrequenzaNijk"
	 */
	public Vector<FrequenzaNijk> trovaStringhe(String s, int count, int car)
	{

		Vector<FrequenzaNijk> v = new Vector<FrequenzaNijk>(0);
		int len = s.length()-count; int e=0;
		String gg="";int i=0,j=0; boolean flag = false; double val = 0;
		FrequenzaNijk fn;
		// Each window adds 1/(number of windows), so the frequencies add up to one. If s is not
		// longer than count, no window is read and the vector stays empty.
		val=1.0/(s.length()-count);
		for(i=0;i<len;i++)
		{
			flag = false;
			gg=s.substring(i,i+count+1);
			// Linear search over the distinct groups in order of first appearance. A match is
			// replaced by a new object holding the raised frequency.
			for(j=0;!flag && j<e;j++)
			{
				fn = v.elementAt(j);
				if (fn.getNijk().equals(gg))
				{
					double f = fn.getFreq();
					v.setElementAt(new FrequenzaNijk(gg,f+val),j);
					flag=true;
				}
			}
				if(!flag)
				{
					v.addElement(new FrequenzaNijk(gg,val));
					e++;
				}
		}
		return v;
	}
	
	public static void main(String[] args)
	{
		new Frame1().setVisible(true);
	}
}
