/*
 * Runs the compiled quiz program in a separate Java process for each test, working in a temporary
 * folder that holds an animals.txt word list written by the test. The run helper types a file
 * name, collects every printed line, and sends the scripted answers only once the word count line
 * appears. Each test then checks the collected output for prompts, hints and results.
 */
package pelvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PelvelixTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Starts the program in a folder holding animals.txt, types the file name, waits for the
	 * word count, then types the answers; returns all it printed, once it has ended with 0. */
	private String run(String words, String name, String answers) throws Exception {
		Files.writeString(new File(folder.getRoot(), "animals.txt").toPath(), words);
		// The child uses this JVM's java binary and target/classes, so the classes must be
		// compiled first; stderr is merged so errors land in the output.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				new File("target/classes").getAbsolutePath(), "pelvelix.Pelvelix")
				.directory(folder.getRoot()).redirectErrorStream(true).start();
		Writer in = new OutputStreamWriter(p.getOutputStream());
		in.write(name + "\n");
		in.flush();
		BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
		StringBuilder all = new StringBuilder();
		String line;
		// Prompts without a newline join the next printed text on one line, as the missingFile
		// expectation shows; the loop ends only when the child closes its output.
		while ((line = out.readLine()) != null) {
			all.append(line).append("\n");
			if (line.contains("There are")) {
				in.write(answers);
				// Closing stdin after the answers marks end of input for the program.
				in.close();
			}
		}
		// The output is the failure message, so a nonzero exit shows everything printed.
		assertEquals(all.toString(), 0, p.waitFor());
		return all.toString();
	}

	@Test
	public void answersEveryWordInAnyCaseToTheEnd() throws Exception {
		// Whichever word is asked first, these answers finish the quiz.
		String out = run("cat:a small pet\nclock:it tells time: 10:30\n", "animals", "CAT\nclock\nCat\n");
		assertTrue(out, out.contains("There are 2 words."));
		assertTrue(out, out.contains("\nit tells time: 10:30\n"));
		assertTrue(out, out.contains("1 words left."));
		assertTrue(out, out.endsWith("Done!\n"));
	}

	@Test
	public void loadsMoreThanAHundredLinesAndSkipsLinesWithoutAColon() throws Exception {
		// The 101 identical lines all count, while the blank and colonless lines add nothing.
		String out = run("cat:a small pet\n".repeat(101) + "\nno colon\n", "animals", "q\n");
		assertTrue(out, out.contains("There are 101 words.\n"));
	}

	@Test
	public void hintsAndAWrongGuess() throws Exception {
		// Trace for cat: s shows the first letter, 2 shows "ca", 9 exceeds three letters, dog is
		// wrong and the description repeats.
		String out = run("cat:a small pet\n", "animals", "s\n2\n9\ndog\nq\n");
		assertTrue(out, out.contains("a small pet\nIt starts with a: c\nca\n"
				+ "It doesn't have that many letters!\n\nSorry...\na small pet\n"));
	}

	@Test
	public void givesUpThenQuits() throws Exception {
		String out = run("cat:a small pet\n", "animals", "g\nq\n");
		// After g reveals cat, the only word is asked again and q ends with no further output.
		assertTrue(out, out.endsWith("a small pet\nThe word was: cat\na small pet\n"));
	}

	@Test
	public void missingFile() throws Exception {
		// The typed name leaves out ".txt"; with no birds file the count is 0 and nothing follows
		// it.
		assertEquals("Type the file name to choose: File not found.\nThere are 0 words.\n",
				run("cat:a small pet\n", "birds", ""));
	}
}
