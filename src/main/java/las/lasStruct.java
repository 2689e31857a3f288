/*
 * Plain data holder for a LAS display session: the well's identifiers, depth ranges, read method,
 * file location, header and file list. SIMPLE_LAS and WELL_PROFILE are the values iDisplayPlot can
 * take. Only stCMN is created at construction; every other object field starts as null.
 */
package las;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnStruct;

import iqstrat.iqstratHeadersStruct;

public class lasStruct 
{
	public cmnStruct stCMN = new cmnStruct();
	static public final String COLORLITH = "http://geodata.example/Gemini/colorlith/LithoDensityColorScale.html";
	public String sAPI;
	public String sKID;
	public String sLASKID;
	public double depthStart;
	public double depthEnd;
	public double dLASStart;
	public double dLASEnd;
	public int iRead;
	static public final int SIMPLE_LAS = 0;
	static public final int WELL_PROFILE = 1;
	public int iDisplayPlot = SIMPLE_LAS;
	public String sReadMethod;
	public String sDirectory;
	public String sFilename;
	public iqstratHeadersStruct stWell;
	public cmnLASFileListStruct stFiles;
	public cmnLASFileStruct stFile;
}
