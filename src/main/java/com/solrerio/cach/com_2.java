/*
 * Keeps a shared table of declared variables that is filled from space-separated text commands,
 * and appends log lines to a file. init must run before processString, because the lists and map
 * start out null. A "vars" command replaces the names and types, and a later "vals" command
 * converts each value with fromType and stores it under the name at the same position.
 */
package com.solrerio.cach;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class com_2{
	public static String logfilename;
	private static FileWriter logfilewriter;
	public static ArrayList<String> varnames;
	public static ArrayList<String> vartypes;
	public static HashMap<String, Object> vals; 

	
	public static void init(){
		varnames = new ArrayList<String>();
		vartypes = new ArrayList<String>();
		vals = new HashMap<String, Object>();
	}

	/**
	 * Picks the conversion from the type word. "float" must match exactly, while any type
	 * containing "int" parses as an integer. For "bool", the result is true only when the value
	 * starts with "t". Any other type keeps the string.
	 */
	public static Object fromType(String val, String type){
		if(type.equals("float")){
			return Float.parseFloat(val);
		}
		else if(type.contains("int")){
			return Integer.parseInt(val);
		}
		else if(type.equals("bool")){
			if(val.startsWith("t")){
				return new Boolean(true);
			}
			else{
				return new Boolean(false);
			}
		}
		else{
			return new String(val);
		}
	}
	
	/**
	 * Appends str as one line to the file named by logfilename; writes nothing while it is null.
	 */
	public static void writeToLog(String str){
		if(logfilename == null){
			return;
		}
		try{
			// Reopens the file in append mode on every call, so earlier lines are kept.
			logfilewriter = new FileWriter(logfilename, true);
			logfilewriter.write(str + "\n");
			logfilewriter.close();
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}

    // Parses "vars <type> <name> ... end" (declares variables) or
    // "vals <value> ... end" (assigns values in declaration order).
    public synchronized static boolean processString(String str){
        String[] sp;
        boolean retval = false;
        if(str.endsWith("end")){
                if(str.startsWith("vars")){
                        sp = str.split(" ");
                        varnames.clear();
                        vartypes.clear();
                        // Steps through the tokens in pairs, skipping the leading keyword and the
                        // trailing "end". For example, "vars int x float y end" gives the names x
                        // and y with the types int and float.
                        for(int i=1; i < (sp.length-1); i+=2){
                                String t = sp[i];
                                String n = sp[i+1];
                                varnames.add(n);
                                vartypes.add(t);
                        }
                	retval = true;
                }
                else if(str.startsWith("vals")){
                        sp = str.split(" ");
                        vals.clear();
                        // Values are stored only when their count, not counting the keyword and
                        // "end", equals the number of declared names. For example, two names need
                        // something like "vals 3 1.5 end". Otherwise vals stays empty and false is
                        // returned.
                        if(varnames.size() == (sp.length - 2)){
                                for(int i=1; i < (sp.length-1); i++){
                                        vals.put(varnames.get(i-1), fromType(sp[i], vartypes.get(i-1)));
                                }
                	retval = true;
                        }
                }
        }
        return retval;
    }

}
