package kgs.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Test helper: starts the stand-in web service stubs/kgsServiceStub.java on a free local port
 * (a process from the repository's root, with the test's class path) and points kgsIORead at
 * it through the setting kgs.service; stop() ends the process.
 */
public class kgsServiceStand
{
  private static Process pServer = null;

  /** Starts the stand-in and sets kgs.service; returns the service's address. */
  public static String start() throws Exception
  {
    // The child process runs on the same Java installation as the tests.
    String sJava = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // The java launcher runs a .java source file directly. The port chosen is read back from the
    // output, not passed in.
    ProcessBuilder pb = new ProcessBuilder(sJava, "-cp", System.getProperty("java.class.path"),
                                           "stubs/kgsServiceStub.java", "0");
    // Merging stderr into stdout lets one reader see all the output, and the child cannot stall on
    // a full error pipe.
    pb.redirectErrorStream(true);
    pServer = pb.start();

    BufferedReader in = new BufferedReader(new InputStreamReader(pServer.getInputStream()));
    String sLine;
    while ((sLine = in.readLine()) != null)
    {
      if (sLine.startsWith("kgsServiceStub listening on port "))
      {
        // The port is the last word of the ready line.
        String sService = "http://localhost:" + sLine.substring(sLine.lastIndexOf(' ') + 1).trim();
        System.setProperty("kgs.service", sService);
        // Output is drained after the ready line so the child never blocks writing to a full pipe;
        // the thread ends when stop() closes the stream.
        new Thread(() -> { try { while (in.readLine() != null) { } } catch (Exception e) { } }).start();
        return (sService);
      }
      // Lines printed before the ready line are echoed to help find why a start failed.
      System.err.println(sLine);
    }
    // The output ended without a ready line, so the process has exited; stop() still clears its
    // state.
    stop();
    throw new IllegalStateException("the stand-in service did not start");
  }

  /** Ends the stand-in's process. */
  public static void stop() throws Exception
  {
    if (pServer != null)
    {
      pServer.destroy();
      pServer.waitFor();
    }
    pServer = null;
    // The setting is cleared so that later tests do not reach a service that has stopped.
    System.clearProperty("kgs.service");
  }
}
