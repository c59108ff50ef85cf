import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.solrerio.cach.com_2;

/**
 * Plays the app's part: hands each line of standard input to com_2 and prints
 * the answer, the declared names and the values. Given a file name, it first
 * logs each line to that file.
 */
public class Example{
	public static void main(String[] args) throws Exception{
		// Fields are static, so reset them first.
		com_2.init();
		if(args.length > 0){
			com_2.logfilename = args[0];
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null){
			// Logged before processing, so a line whose parsing throws is still in the log.
			com_2.writeToLog(line);
			boolean ok = com_2.processString(line);
			System.out.println(ok + " " + com_2.varnames + " " + com_2.vals);
		}
	}
}
