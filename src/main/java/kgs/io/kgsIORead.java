/*
 * Static helpers that fetch well and stratigraphy data from a web service and return parsed list
 * structures. Each reader method joins the base address from getService with a fixed service path
 * and, where needed, the well's API number as a query parameter. It then hands that URL to a
 * matching XML reader object built with the caller's iRead value. getData is the exception: it
 * passes its input straight to the header reader and shows any parser error in a dialog.
 * ReadWellTops chains two reads, the well's tops and then the full unit list, and merges them
 * through stratUtility.
 */
package kgs.io;

import cmn.cmnLASFileListStruct;

import horizon.regions.io.ReadRegionsXMLFile;
import horizon.regions.regionsListStruct;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;

import javax.swing.JOptionPane;

import rock.io.ReadRockDataXMLFile;
import rock.io.ReadRockImageXMLFile;
import rock.rockDataListStruct;
import rock.rockImagesListStruct;

import xml.ReadLASFileXMLFile;

public class kgsIORead {

	public kgsIORead()
	{
	}
	/** The web service's address: the setting kgs.service, else the service's own host. */
	public static String getService()
	{
		return System.getProperty("kgs.service", "https://geodata.example");
	}
	/**
	 * Parses sInput with the header reader; if the reader reports non-empty error text, a modal
	 * error dialog is shown, but whatever the reader produced (possibly null) is still returned to
	 * the caller.
	 */
	public static iqstratHeadersListStruct getData(int iRead, String sInput)
	{
		iqstratHeadersListStruct stHeaders = null;
		ReadHeadersXMLFile pRead = new ReadHeadersXMLFile(iRead);
		
		stHeaders = pRead.Process(sInput);
			
		//----------------------------------------------
		String sError = pRead.GetError();
		//----------------------------------------------
		if(sError.length() > 0)
		{
			// A null parent centres the dialog on the screen, and the call blocks until the user
			// dismisses it.
			JOptionPane.showMessageDialog(null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
		}
			return stHeaders;
	}
	public static cmnLASFileListStruct ReadLASFileInformation(String sAPI, int iRead)
	{
		cmnLASFileListStruct stList = null;
		ReadLASFileXMLFile pRead = new ReadLASFileXMLFile(iRead);
		//--------------------------------------------------------------------------------
		String sURL = getService() + "/ords/iqstrat.las_files_pkg.getXML" + "?sAPI=" + sAPI;
		stList = pRead.Process(sURL);
		//--------------------------------------------------------------------------------
		return stList;
	}
	public static regionsListStruct ReadWellRegions(String sAPI, int iRead)
	{
		regionsListStruct stList = null;
		ReadRegionsXMLFile pRead = new ReadRegionsXMLFile(iRead);
		
		String sURL = getService() + "/ords/iqstrat.regions_pkg.getXML" + "?sAPI=" + sAPI;
		stList = pRead.Process(sURL);
	
		return stList;
	}
	/**
	 * Returns the well's tops. It makes two
	 * service reads: the well's tops, then the full KGS unit list.
	 */
	public static stratListStruct ReadWellTops(String sAPI, String sKID, int iRead)
	{
		stratListStruct stWell = null;
		stratListStruct stKGS = null;
		ReadStratUnitsXMLFile pRead = new ReadStratUnitsXMLFile(iRead);
		
		// Both identifiers travel as query parameters, so the well's tops are selected by API
		// number and KID together.
		String sURL = getService() + "/ords/iqstrat.well_tops_pkg.getXML" + "?sAPI=" + sAPI + "&sKID=" + sKID;
		stWell = pRead.Process(sURL);
		//----------------------------------------------------------------
		//--- Get KGS Tops
		//----------------------------------------------------------------
		stKGS = kgsIORead.ReadKGSStratUnits(iRead);
		//------------------------------------------------------
		stWell = stratUtility.fillBaseDepth(stWell, stKGS);
		//--------------------------------------------------------------------------------
		return stWell;
	}
	/**
	 * Takes no well identifier, so every call returns the same service-wide list of stratigraphic
	 * units.
	 */
	public static stratListStruct ReadKGSStratUnits(int iRead)
	{
		stratListStruct stStrat = null;
		ReadStratUnitsXMLFile pRead = new ReadStratUnitsXMLFile(iRead);
		String sURL = getService() + "/ords/iqstrat.strat_pkg.getXML";
		stStrat = pRead.Process(sURL);
		return stStrat;
	}
	/**
	 * Reads the core measurement list for one well, selected by API number.
	 */
	public static rockDataListStruct ReadCoreData(String sAPI, int iRead)
	{
		rockDataListStruct stList = null;
		ReadRockDataXMLFile pRead = new ReadRockDataXMLFile(iRead);
		//----------------------------------------------------------------------------
		String sURL = getService() + "/ords/iqstrat.core_data_pkg.getXML" + "?sAPI=" + sAPI;
		stList = pRead.Process(sURL);
		//----------------------------------------------------------------------------
		return stList;
	}
	/**
	 * Reads the core image list for one well, selected by API number.
	 */
	public static rockImagesListStruct ReadCoreImages(String sAPI, int iRead)
	{
		rockImagesListStruct stList = null;
		ReadRockImageXMLFile pRead = new ReadRockImageXMLFile(iRead);
		//----------------------------------------------------------------------------
		String sURL = getService() + "/ords/iqstrat.core_images_pkg.getXML" + "?sAPI=" + sAPI;
		stList = pRead.Process(sURL);
		//----------------------------------------------------------------------------
		return stList;
	}
}
