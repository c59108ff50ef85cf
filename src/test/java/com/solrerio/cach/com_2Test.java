/*
 * Tests drive com_2's static state through lines of the form keyword, tokens, "end". A "vars" line
 * declares type and name pairs, and a "vals" line stores each value, converted by its declared
 * type, under the matching name. setUp calls init before every test because the fields are static
 * and shared between tests. fromType conversion and file logging through writeToLog are checked
 * directly.
 */
package com.solrerio.cach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class com_2Test{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp(){
		com_2.init();
	}

	@Test
	public void varsReplacesDeclaredNamesAndTypesInOrder(){
		assertTrue(com_2.processString("vars int old end"));
		// This second declaration must replace the first, so "old" is expected to be gone.
		assertTrue(com_2.processString("vars int a float b end"));
		assertEquals(Arrays.asList("a", "b"), com_2.varnames);
		assertEquals(Arrays.asList("int", "float"), com_2.vartypes);
	}

	@Test
	public void valsPutsEachValueConvertedByItsTypeUnderItsName(){
		com_2.processString("vars int a float b bool c str d end");
		assertTrue(com_2.processString("vals 42 21.5 true hello end"));
		assertEquals(Integer.valueOf(42), com_2.vals.get("a"));
		assertEquals(Float.valueOf(21.5f), com_2.vals.get("b"));
		assertEquals(Boolean.TRUE, com_2.vals.get("c"));
		assertEquals("hello", com_2.vals.get("d"));
	}

	@Test
	public void typeRules(){
		assertEquals(Integer.valueOf(7), com_2.fromType("7", "uint16"));
		// Capitalised "True" is expected to convert to false.
		assertEquals(Boolean.FALSE, com_2.fromType("True", "bool"));
	}

	@Test
	public void valsWithAnotherCountAnswersFalseAndLeavesNoValues(){
		com_2.processString("vars int a int b end");
		com_2.processString("vals 1 2 end");
		// Two names are declared but one value is given, so the line fails and the values stored
		// by the earlier line are cleared.
		assertFalse(com_2.processString("vals 1 end"));
		assertTrue(com_2.vals.isEmpty());
	}

	@Test
	public void linesWithoutEndOrKeywordAreRejected(){
		assertFalse(com_2.processString("vars int a"));
		assertFalse(com_2.processString("set int a end"));
		assertTrue(com_2.varnames.isEmpty());
	}

	@Test(expected = NumberFormatException.class)
	public void malformedNumberThrows(){
		com_2.processString("vars int a end");
		// "x" cannot be parsed for the int declared for a.
		com_2.processString("vals x end");
	}

	@Test
	public void writeToLogAppendsEachCallAsALine() throws Exception{
		File log = new File(folder.getRoot(), "log.txt");
		com_2.logfilename = log.getPath();
		com_2.writeToLog("vars int a end");
		com_2.writeToLog("vals 1 end");
		// Resets the static file name so later calls do not log to this temporary file.
		com_2.logfilename = null;
		assertEquals(Arrays.asList("vars int a end", "vals 1 end"), Files.readAllLines(log.toPath()));
	}
}
