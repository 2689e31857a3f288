/*
 * STAND-IN for the well data web service that kgs.io.kgsIORead reads (the real service cannot be
 * reached from here). A small HTTP server on localhost, written from kgsIORead's calls: it answers
 * each call for the API number asked, building the XML from the store of well data in stubs/store/
 * (one CSV a call: the first line names the XML attributes), and serves the LAS files the list names
 * from stubs/store/las/. The DTD of each answer is the program's own reader's.
 *
 * Start (from the repository's root, after mvn package):
 *   java -cp target/classes stubs/kgsServiceStub.java [port]     (port 0: a free one; printed)
 * and point the program at it with -Dkgs.service=http://localhost:<port>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class kgsServiceStub
{
  static File STORE = new File(System.getProperty("kgs.store", "stubs/store"));

  // The <type> attributes of the LAS file list; the others belong to <las>
  static List<String> TYPES = Arrays.asList("ohm", "density", "neutron", "sonic", "sp", "gamma", "caliper", "pe");

  public static void main(String[] args) throws IOException
  {
    int iPort = (args.length > 0) ? Integer.parseInt(args[0]) : 8071;
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), iPort), 0);

    server.createContext("/ords/", kgsServiceStub::answer);
    server.createContext("/las/", kgsServiceStub::lasFile);
    server.start();

    System.out.println("kgsServiceStub listening on port " + server.getAddress().getPort());
    System.out.flush();
  }

  /* One call of kgsIORead: the package named in the path picks the store and the reader's form. */
  static void answer(HttpExchange ex) throws IOException
  {
    String sPath  = ex.getRequestURI().getPath();
    String sCall  = sPath.substring(sPath.lastIndexOf('/') + 1);
    Map<String, String> query = query(ex.getRequestURI().getRawQuery());
    String sHost  = "http://" + ex.getRequestHeaders().getFirst("Host");
    String sXML   = null;

    if (sCall.equals("iqstrat.headers_pkg.getXML"))
      sXML = build("headers.csv", "headers", "well", iqstrat.io.ReadHeadersXMLFile.DTD, query, null);
    else if (sCall.equals("iqstrat.las_files_pkg.getXML"))
      sXML = build("las_files.csv", "las_files", "las", xml.LASFileXMLStruct.DTD, query, sHost + "/las");
    else if (sCall.equals("iqstrat.well_tops_pkg.getXML"))
      sXML = build("tops.csv", "strat_units", "unit", horizon.strat.io.ReadStratUnitsXMLFile.DTD, query, null);
    else if (sCall.equals("iqstrat.strat_pkg.getXML"))
      sXML = build("strat_units.csv", "strat_units", "unit", horizon.strat.io.ReadStratUnitsXMLFile.DTD, query, null);
    else if (sCall.equals("iqstrat.regions_pkg.getXML"))
      sXML = build("regions.csv", "regions", "region", horizon.regions.io.ReadRegionsXMLFile.DTD, query, null);
    else if (sCall.equals("iqstrat.core_data_pkg.getXML"))
      sXML = build("core.csv", "core_data", "core", rock.io.ReadRockDataXMLFile.DTD, query, null);
    else if (sCall.equals("iqstrat.core_images_pkg.getXML"))
      sXML = build("core_images.csv", "core_images", "image", rock.io.ReadRockImageXMLFile.DTD, query, null);

    if (sXML == null) send(ex, 404, "text/plain", "no such call: " + sCall);
    else              send(ex, 200, "text/xml; charset=UTF-8", sXML);
  }

  /*
   * The answer for the rows of sCSV that match the query: sAPI matches the column api and sKID the
   * column kid, where the store has them. A column becomes an attribute where the DTD declares it.
   */
  static String build(String sCSV, String sRoot, String sItem, String sDTD,
                      Map<String, String> query, String sLASPath) throws IOException
  {
    List<String> lines = Files.readAllLines(new File(STORE, sCSV).toPath(), StandardCharsets.UTF_8);
    String sCols[] = lines.get(0).split(",", -1);
    StringBuilder items = new StringBuilder();
    int iRows = 0;

    for (String sLine : lines.subList(1, lines.size()))
    {
      if (sLine.trim().length() == 0) continue;
      String sCells[] = sLine.split(",", -1);
      Map<String, String> row = new HashMap<String, String>();
      for (int i = 0; i < sCols.length && i < sCells.length; i++)
        row.put(sCols[i].trim(), sCells[i].trim());

      if (!matches(row, "api", query.get("sAPI")) || !matches(row, "kid", query.get("sKID")))
        continue;

      StringBuilder atts = new StringBuilder(), types = new StringBuilder();
      if (sLASPath != null) atts.append(" path=\"").append(sLASPath).append('"');
      for (String sCol : sCols)
      {
        String sName = sCol.trim();
        boolean bType = (sLASPath != null) && TYPES.contains(sName);
        if (!declares(sDTD, bType ? "type" : sItem, sName) || row.get(sName) == null || row.get(sName).length() == 0)
          continue;
        StringBuilder to = bType ? types : atts;
        to.append(' ').append(sName).append("=\"").append(escape(row.get(sName))).append('"');
      }
      items.append("  <").append(sItem).append(atts).append("/>\n");
      if (types.length() > 0) items.append("  <type").append(types).append("/>\n");
      iRows++;
    }

    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
           "<!DOCTYPE " + sRoot + " [\n" + sDTD + "\n]>\n" +
           "<" + sRoot + " records=\"" + iRows + "\">\n" + items + "</" + sRoot + ">\n";
  }

  /* True when the DTD declares the attribute sName on the element sElement. */
  static boolean declares(String sDTD, String sElement, String sName)
  {
    int iStart = sDTD.indexOf("<!ATTLIST " + sElement + " ");
    if (iStart < 0) return false;
    String sList = sDTD.substring(iStart + 10 + sElement.length(), sDTD.indexOf('>', iStart));
    return (" " + sList.replaceAll("\\s+", " ") + " ").contains(" " + sName + " CDATA");
  }

  static boolean matches(Map<String, String> row, String sColumn, String sAsked)
  {
    return (sAsked == null) || !row.containsKey(sColumn) || row.get(sColumn).equals(sAsked.trim());
  }

  /* A LAS file of the store. */
  static void lasFile(HttpExchange ex) throws IOException
  {
    String sName = new File(ex.getRequestURI().getPath()).getName();
    File   pFile = new File(new File(STORE, "las"), sName);

    if (!pFile.isFile()) { send(ex, 404, "text/plain", "no such file: " + sName); return; }
    send(ex, 200, "text/plain; charset=UTF-8", new String(Files.readAllBytes(pFile.toPath()), StandardCharsets.UTF_8));
  }

  static Map<String, String> query(String sQuery)
  {
    Map<String, String> map = new HashMap<String, String>();
    if (sQuery == null) return map;
    for (String sPair : sQuery.split("&"))
    {
      int i = sPair.indexOf('=');
      if (i > 0)
        map.put(sPair.substring(0, i), URLDecoder.decode(sPair.substring(i + 1), StandardCharsets.UTF_8));
    }
    return map;
  }

  static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  static void send(HttpExchange ex, int iCode, String sType, String sBody) throws IOException
  {
    byte b[] = sBody.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", sType);
    ex.sendResponseHeaders(iCode, b.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(b); }
  }
}
