/**
 * Pairs a character group with its relative frequency. The vector from trovaStringhe holds one of
 * these for each distinct group, and their frequencies add up to one.
 */
public class FrequenzaNijk 
{
     private String nijk; 
     private double freq;
  
     public FrequenzaNijk(){}
     
     /**
      * Crea un oggetto FrequenzaNijk, con i dati passati per parametro,
      * ovvero nijk (il gruppo k-esimo da trovare) e la sua frequenza che ha trovato
      * 
      * @param n nijk
      * @param f frequenza trovata
      */
     public FrequenzaNijk(String n, double f)
     {
         nijk=n; freq=f;
     }
    
     /**
      * restituisce la stringa "nijk" della classe
      * @return il gruppo di caratteri della classe
      */
     public String getNijk(){
    	 return nijk;
     }
     /**
      * Restituisce la frequenza "freq" della classe
      * @return la frequenza della classe
      */
	public double getFreq() {
		return freq;
	}
	
	/**
	 * Setta il nijk a un valore specifico
	 */
	public void setNijk(String nijk)
	{
		this.nijk = nijk;
	}
	
	/**
	 * Setta la freq a un valore specifico
	 */
	public void setFreq(double freq) {
		this.freq = freq;
	}
}
