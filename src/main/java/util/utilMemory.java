/*
 * Reports heap figures from the Runtime and requests finalization and garbage collection.
 */
package util;

public class utilMemory {

   public static long getTotal()
   {  return(Runtime.getRuntime().totalMemory());
   }

   public static long getFree()
   {  return(Runtime.getRuntime().freeMemory());
   }

   public static long getMaximum()
   {  return(Runtime.getRuntime().maxMemory());
   }

   public static int getPCUsage()
   {  return((int) (100 * getTotal() / getMaximum()));
   }

   /**
    * Percent of allocated heap in use: total 200, free 50 gives 100*150/200 = 75; multiplying
    * first keeps integer division from truncating.
    */
   public static int getFreeUsage()
   {  return((int) (100 * (getTotal() - getFree()) / getTotal()));
   }

   public static void free()
   {  Runtime rtRun = Runtime.getRuntime();
      rtRun.runFinalization();
      rtRun.gc();
   }
}
