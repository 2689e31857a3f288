/*
 * Builds comma-separated text for a clustering result and writes strings to a local file through
 * utilFileIO.
 */
package zeke.io;

import iqstrat.iqstratHeadersStruct;

import util.utilFileIO;

public class WriteCSVFile
{
	public WriteCSVFile()
	{
		super();
	}

	/**
	 * Opens the file for writing, writes sData as one string, then closes it.
	 */
	public static void write(String sDir, String sFile, String sData)
	{
		utilFileIO ts = new utilFileIO();
		
		ts.Open(utilFileIO.LOCAL_FILE, utilFileIO.WRITE, sDir, sFile);

		ts.Write(sData);

		ts.Close();
	}

	public static String buildCSV(iqstratHeadersStruct st, int iLog, int[] iLogType, boolean[] bZone, int iDiv, double dRsq, String[] sCol, String[][] sVal)
	{
		int i = 0;
		String sCSV = "";

		// Well Name and API Number

		if (st != null)
		{
			sCSV = new String(sCSV + st.sName);

			// The API number is appended in parentheses only when it is longer than three
			// characters.
			if (st.sAPI.length() > 3)
			{
				sCSV = new String(sCSV + " (" + st.sAPI + ")");
			}
		}

		// Number of Divisions

		sCSV = new String(sCSV + " Number of Clusters = " + iDiv + " R-squared = " + dRsq + " %\n");

		// The table is added only for a positive cluster count and non-null sCol; sVal must then
		// hold iDiv rows of at least sCol.length entries.
		if (iDiv > 0)
		{
			// Write Column Headers

			if (sCol != null)
			{
				int iWide = sCol.length;

				for (i = 0; i < iWide; i++)
				{
					// The first three headers are fixed as Top, Base and Name regardless of sCol.
					if (i == 0)
					{
						sCSV = new String(sCSV + "Top, ");
					}
					else if (i == 1)
					{
						sCSV = new String(sCSV + "Base, ");
					}
					else if (i == 2)
					{
						sCSV = new String(sCSV + "Name, ");
					}
					else if (i == iWide - 1)
					{
						sCSV = new String(sCSV + sCol[i]);
					}
					else
					{
						sCSV = new String(sCSV + sCol[i] + ", ");
					}
				}

				sCSV = new String(sCSV + "\n");

				// Write Cell Data

				for (i = 0; i < iDiv; i++)
				{
					for (int j = 0; j < iWide; j++)
					{
						if (j == iWide - 1)
						{
							sCSV = new String(sCSV + sVal[i][j]);
						}
						else
						{
							sCSV = new String(sCSV + sVal[i][j] + ", ");
						}
					}

					sCSV = new String(sCSV + "\n");
				}
			}
		}

		return sCSV;
	}
}
