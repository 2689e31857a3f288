package util;

public class utilMemory {

   public static long getTotal()
   {  long lWork = 0;
      lWork = Runtime.getRuntime().totalMemory();
      return(lWork);
   }

   public static long getFree()
   {  long lWork = 0;
      lWork = Runtime.getRuntime().freeMemory();
      return(lWork);
   }

   public static long getMaximum()
   {  long lWork = 0;
      lWork = Runtime.getRuntime().maxMemory();
      return(lWork);
   }

   public static int getPCUsage()
   {  int iWork = 0;
      iWork = (int) (100 * getTotal() / getMaximum());
      return(iWork);
   }

   public static int getFreeUsage()
   {  int iWork = 0;
      iWork = (int) (100 * (getTotal() - getFree()) / getTotal());
      return(iWork);
   }

   public static void free()
   {  Runtime rtRun = Runtime.getRuntime();
      rtRun.runFinalization();
      rtRun.gc();
   }
}
