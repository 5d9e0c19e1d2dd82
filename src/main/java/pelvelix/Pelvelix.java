package pelvelix;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

public class Pelvelix {
	
	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		String[] word = new String[100]; //Word to remember.
		String[] def = new String[100]; //Definition of word.
		List Word = new ArrayList(); //Word to remember.
		List Def = new ArrayList(); //Definition of word.
		int numWords = 0; //Number of words.
		String currentDir = new File("").getAbsolutePath(); //This folder's path.
		
		Scanner s;
		
                //Ask what file to get words from:
		System.out.print("Type the file name to choose: ");
		s = new Scanner(System.in);
                String fileToChoose = s.nextLine();
		
                //Create a File:
		File file = new File(currentDir + File.separator + fileToChoose + ".txt");
								
		//Load the file:
		try {
			// The file is looked up as currentDir + File.separator + name + ".txt", so "animals" reads
			// animals.txt in the working folder.
			s = new Scanner(file);
			
			//Get the words and their definitions:
			int i = 0;
			while (s.hasNextLine()) {
				// Each line must be "word:definition". A blank line or one without a colon is skipped;
				// the split is at the first colon only, so the definition keeps any later colons.
				String[] line = s.nextLine().split(":", 2);
				if (line.length < 2) {
					continue;
				}
				if (i == word.length) { // The arrays grow, so a file of any length loads.
					word = Arrays.copyOf(word, i * 2);
					def = Arrays.copyOf(def, i * 2);
				}
				word[i] = line[0];
				Word.add(line[0]);
				def[i] = line[1].trim();
				Def.add(line[1]);
				numWords++;
				i++;
			}
			s.close();
		} catch (FileNotFoundException e) {
			System.out.println("File not found.");
		}
		
		//Randomizer:
		Random r = new SecureRandom();
                
		System.out.println("There are " + numWords + " words.");
		//Nothing to quiz on:
		if (numWords == 0) {
			// A missing or empty file ends the program here.
			System.exit(0);
		}
		System.out.println("q to quit. g to give up. s for starts with. n for letters");
		s = new Scanner(System.in);
		while (true) {
			// numWords tracks the list size, so the index is always in range; after a correct
			// guess it shrinks by one.
			int index = r.nextInt(numWords); //For choosing a random word.
			System.out.println(Def.get(index).toString());
			String ent;
			while (true) {
				ent = s.nextLine().trim();
				// An exact word of "q", "g" or "s" counts as a correct answer, since this check
				// comes first.
				if (ent.compareToIgnoreCase(Word.get(index).toString().trim()) == 0) {
					System.out.println("\nGot it!\n");
					
					// Word and Def are removed at the same index so they stay paired; the word/def
					// arrays are not updated and still hold every loaded entry.
					Word.remove(index); //Get rid of used up words.
					Def.remove(index); //Get rid of used up definitions.
					numWords--;
					
					if (numWords == 0) {
						System.out.println("Done!");
						System.exit(0);
					} else {
						System.out.println(numWords + " words left.");
					}
					break;
				} else if (ent.compareToIgnoreCase("q") == 0) {
					System.exit(0);
				} else if (ent.compareToIgnoreCase("g") == 0) {
					System.out.println("The word was: " + Word.get(index).toString());
					break;
				} else if (ent.compareToIgnoreCase("s") == 0) { //Starts with a..
					System.out.println("It starts with a: " + Word.get(index).toString().charAt(0));
				} else if (isParsableToInt(ent)) {
					// "3" prints the first three letters. A number past the word's length prints
					// the message below, and a negative number also lands there.
					int n = Integer.parseInt(ent);
					try {
						System.out.println(Word.get(index).toString().substring(0, n));
					}  catch (StringIndexOutOfBoundsException e) {
						System.out.println("It doesn't have that many letters!");
					}
				} else {
					System.out.println("\nSorry...");
					System.out.println(Def.get(index).toString());
				}
			}
		}
	}
	
	public static boolean isParsableToInt(String text) { //Returns a boolean. Checks to see if a String is a number.
		try {
			Integer.parseInt(text);
			return true;
		} catch(NumberFormatException nfe) {
			return false;
		}
	}
	
}
