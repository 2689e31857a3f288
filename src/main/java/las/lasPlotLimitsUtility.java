/*
 * Builds and edits a ROWS by COLUMNS table of plot limits, with one row per standard tool index.
 * initialize seeds each row's minimum and maximum from the text in lasStandardTools.LAS_TOOLS. It
 * then marks whether the curve is in the LAS data, overrides the limits with the data's own range
 * for selected curves, and assigns a group number so related curves can share limits. setByGroup
 * later writes one minimum and maximum into every row of a group, and copy makes an independent
 * copy of the table.
 */
package las;

import cmn.cmnString;

public class lasPlotLimitsUtility {
	//-------------------------------------------------------------------------
	//---- REMEMBER TO CHANGE ROWS BELOW IF YOU ADD A NEW TOOL
	//-------------------------------------------------------------------------
public static final int _GR = 0;
public static final int _CGR = 1;
public static final int _SP = 2;
public static final int _CAL = 3;
public static final int _PE = 4;
public static final int _RHOB = 5;
public static final int _DRHO = 6;
public static final int _DPHI = 7;
public static final int _NPHI = 8;
public static final int _SPHI = 9;
public static final int _DT = 10;
public static final int _COND = 11;
public static final int _CILD = 12;
public static final int _CILM = 13;
public static final int _RES = 14;
public static final int _RDEP = 15;
public static final int _RMED = 16;
public static final int _RSHAL = 17;
public static final int _ILD = 18;
public static final int _ILM = 19;
public static final int _SFLU = 20;
public static final int _LL = 21;
public static final int _MLL = 22;
public static final int _LL8 = 23;
public static final int _LN = 24;
public static final int _SN = 25;
public static final int _MNOR = 26;
public static final int _MSFL = 27;
public static final int _MINV = 28;
public static final int _AHT10 = 29;
public static final int _AHT20 = 30;
public static final int _AHT30 = 31;
public static final int _AHT60 = 32;
public static final int _AHT90 = 33;
public static final int _TH = 34;
public static final int _U = 35;
public static final int _K = 36;
public static final int _GRN = 39;
public static final int _NEUT = 40;
public static final int _PERM = 41;
public static final int _TEMP = 42;
public static final int _LIN_1 = 43;
public static final int _LIN_2 = 44;
public static final int _LIN_3 = 45;
public static final int _LIN_4 = 46;
public static final int _LOG_1 = 47;
public static final int _LOG_2 = 48;
public static final int _LOG_3 = 49;
public static final int _LOG_4 = 50;
public static final int _PHI = 37;
public static final int _GMCC = 38;
public static final int _RTo = 51;
public static final int _RWA = 52;
public static final int _RO = 53;
public static final int _RXRT = 54;
public static final int _MA = 55;
public static final int _PHITo = 56;
public static final int _PHIE = 57;
public static final int _SW = 58;
public static final int _BVW = 59;
public static final int _ATT1 = 60;
public static final int _ATT2 = 61;
public static final int _ATT3 = 62;
public static final int _ATT4 = 63;
public static final int _ATT5 = 64;
public static final int _ATT6 = 65;
public static final int _VCAL = 66;
public static final int _VQTZ = 67;
public static final int _VDOL = 68;
public static final int _VSH = 69;
public static final int _VANH = 70;
public static final int _RHOMAA = 71;
public static final int _UMAA = 72;
public static final int _DTMAA = 73;
public static final int _PHIDIFF = 74;
public static final int _THU = 75;
public static final int _THK = 76;
public static final int _TEMPDIFF = 77;
/**
 * initialize reads LAS_TOOLS rows 0 to 80, so that table must have at least this many rows.
 */
public static final int ROWS = 81;
/**
 * Column indexes of each limits row; GROUP holds the row index of the group's lead curve, or -1
 * when the curve belongs to no group.
 */
static public final int MINIMUM = 0;
static public final int MAXIMUM = 1;
static public final int GROUP = 2;
static public final int LAS = 3;  //--- '-1'=NOT avail, '1'=AVAIL
static public final int COLUMNS = 4;
public static double[][] initialize(lasFileDataStruct stLASCurves)
{
	//------------------------------------------------------------------------------
	double [][]dLimits = null;
	//------------------------------------------------------------------------------
	int i=0;
	// Every entry starts at 0.0 and is then set row by row below.
	dLimits = new double[ROWS][COLUMNS];
	//------------------------------------------------------------------------------
	for(i=0;i<ROWS;i++)
	{
		//--- Set Default minimum and Maximum values for curve in row
		dLimits[i][MINIMUM] = cmnString.stringToDouble(lasStandardTools.LAS_TOOLS[i][lasStandardTools._MINIMUM]);
		dLimits[i][MAXIMUM] = cmnString.stringToDouble(lasStandardTools.LAS_TOOLS[i][lasStandardTools._MAXIMUM]);
		//--- Set default LAS availablity to NO and no group
		dLimits[i][LAS] = -1;
		dLimits[i][GROUP] = -1;
		if(stLASCurves != null)
		{
			// checkData(i) decides whether row i's curve is present; curves that are present but
			// not listed in the switch keep the standard limits.
			if(stLASCurves.checkData(i))
			{	//--- If curve in LAS file, set value to YES
				//    Next, get min and max of curve
				dLimits[i][LAS] = 1;
				//------------------------------------------------------
				switch(i)
				{
					case _SP:  //--- 2
						dLimits[i][MINIMUM] = stLASCurves.dSPMin;
						dLimits[i][MAXIMUM] = stLASCurves.dSPMax;
					break;
					case _RHOB:  //--- 5
						dLimits[i][MINIMUM] = stLASCurves.dRhoMin;
						dLimits[i][MAXIMUM] = stLASCurves.dRhoMax;
					break;
					// All three porosity curves take the same data range, dPHIMin to dPHIMax.
					case _DPHI:
					case _NPHI:
					case _SPHI:
						dLimits[i][MINIMUM] = stLASCurves.dPHIMin;
						dLimits[i][MAXIMUM] = stLASCurves.dPHIMax;
					break;
					case _GRN:  //--- 39
						dLimits[i][MINIMUM] = stLASCurves.dGRNMinP;
						dLimits[i][MAXIMUM] = stLASCurves.dGRNMaxP;
					break;
					case _NEUT:  //--- 40
						dLimits[i][MINIMUM] = stLASCurves.dNEUTMinP;
						dLimits[i][MAXIMUM] = stLASCurves.dNEUTMaxP;
					break;
					case _TEMP:  //--- 42
						dLimits[i][MINIMUM] = stLASCurves.dTEMPMin;
						dLimits[i][MAXIMUM] = stLASCurves.dTEMPMax;
					break;
					case _LIN_1:  //--- 43
						dLimits[i][MINIMUM] = stLASCurves.dLIN_1Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLIN_1Max;
					break;
					case _LIN_2:  //--- 44
						dLimits[i][MINIMUM] = stLASCurves.dLIN_2Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLIN_2Max;
					break;
					case _LIN_3:  //--- 45
						dLimits[i][MINIMUM] = stLASCurves.dLIN_3Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLIN_3Max;
					break;
					case _LIN_4:  //--- 46
						dLimits[i][MINIMUM] = stLASCurves.dLIN_4Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLIN_4Max;
					break;
					case _LOG_1:  //--- 47
						dLimits[i][MINIMUM] = stLASCurves.dLOG_1Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLOG_1Max;
					break;
					case _LOG_2:  //--- 48
						dLimits[i][MINIMUM] = stLASCurves.dLOG_2Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLOG_2Max;
					break;
					case _LOG_3:  //--- 49
						dLimits[i][MINIMUM] = stLASCurves.dLOG_3Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLOG_3Max;
					break;
					case _LOG_4:  //--- 50
						dLimits[i][MINIMUM] = stLASCurves.dLOG_4Min;
						dLimits[i][MAXIMUM] = stLASCurves.dLOG_4Max;
					break;
					case _RXRT:  //--- 54
						dLimits[i][MINIMUM] = stLASCurves.dRXRTMin;
						dLimits[i][MAXIMUM] = stLASCurves.dRXRTMax;
					break;
					case _TEMPDIFF:  //--- 77
						dLimits[i][MINIMUM] = stLASCurves.dTEMPDIFFMin;
						dLimits[i][MAXIMUM] = stLASCurves.dTEMPDIFFMax;
					break;
				}
			}	//--- End if(tool)
		}	//--- End If
		//------------------------------------------------------------------
		//--- Set group number, curves sharing a group share their limits
		//------------------------------------------------------------------
		switch(i)
		{
			case _GR:
			case _CGR:
				dLimits[i][GROUP] = _GR;		//--- 0
			break;
			case _DPHI:
			case _NPHI:
			case _SPHI:
				dLimits[i][GROUP] = _NPHI;		//--- 8
			break;
			case _COND:
			case _CILD:
			case _CILM:
				dLimits[i][GROUP] = _CILM;		//--- 13
			break;
			case _RES:
			case _RDEP:
			case _RMED:
			case _RSHAL:
				dLimits[i][GROUP] = _RSHAL;	//--- 17
			break;
			case _ILD:
			case _ILM:
			case _SFLU:
			case _LL:
			case _MLL:
			case _LL8:
				dLimits[i][GROUP] = _LL8;		//--- 23
			break;
			case _LN:
			case _SN:
				dLimits[i][GROUP] = _LN;		//--- 24
			break;
			case _MNOR:
			case _MSFL:
			case _MINV:
				dLimits[i][GROUP] = _MNOR;		//--- 26
			break;
			case _AHT10:
			case _AHT20:
			case _AHT30:
			case _AHT60:
			case _AHT90:
				dLimits[i][GROUP] = _AHT10;	//--- 29
			break;
			case _LOG_1:
			case _LOG_2:
			case _LOG_3:
			case _LOG_4:
				dLimits[i][GROUP] = _LOG_1;	//--- 47
			break;
		}
	}	//--- End for i
	return dLimits;
}
/**
 * Returns null for null input; otherwise the input must be at least ROWS by COLUMNS, and the
 * result shares no storage with it.
 */
public static double[][] copy(double [][]dMinMax)
{
	double [][]dLimits = null;
	int i=0;
	int j=0;
	
	if(dMinMax != null)
	{
		dLimits = new double[lasPlotLimitsUtility.ROWS][lasPlotLimitsUtility.COLUMNS];

		for(i=0;i<lasPlotLimitsUtility.ROWS;i++)
		{
			for(j=0;j<lasPlotLimitsUtility.COLUMNS;j++)
			{
				dLimits[i][j] = dMinMax[i][j];
			}
		}
	}
	return dLimits;
}
/**
 * dRow is a group number, not a row index: setByGroup(17, 0.2, 2000, d) sets rows 14 to 17 (_RES
 * through _RSHAL) to 0.2 to 2000, while passing 14 matches nothing because those rows carry group
 * 17. The array is changed in place and also returned.
 */
static public double[][] setByGroup(double dRow, double dMin, double dMax, double [][]dGroups)
{
	int i=0;
	
	if(dGroups != null)
	{
		for(i=0;i<lasPlotLimitsUtility.ROWS;i++)
		{
			// The -1 test keeps ungrouped rows from ever being matched, even when dRow is -1.
			if(dRow == dGroups[i][lasPlotLimitsUtility.GROUP] && dGroups[i][lasPlotLimitsUtility.GROUP] > -1)
			{
				dGroups[i][lasPlotLimitsUtility.MINIMUM] = dMin;
				dGroups[i][lasPlotLimitsUtility.MAXIMUM] = dMax;
			}
		}
	}
	return dGroups;
}
}
