/*
 * Creates a pfDataStruct from a calrivo result, copying its zone, parameters and the depth, Rt,
 * Vsh and PHIt rows. When a LAS file is also given, it replaces the GR and the three matrix-curve
 * arrays with pfMath results over the zone's depth range.
 */
package pf;

import las.lasFileDataStruct;

import pf.math.pfMath;

import calrivo.calrivoDataStruct;

/**
 * Builds the pf view of a zone from calrivo results and an optional LAS file.
 */
public class pfDataUtility  {
  
  /**
   * Always returns a new struct. A null stCALRIVO gives one with default parameters and no rows;
   * iMethod is only passed on to pfMath.
   */
  public static pfDataStruct copy(calrivoDataStruct stCALRIVO, lasFileDataStruct stLAS, int iMethod){
    
    pfDataStruct stPF = new pfDataStruct();
    
    if (stCALRIVO != null) {
      // stCALRIVO.sZone must not be null here.
      stPF.sZone = new String(stCALRIVO.sZone);
      stPF.depthStart = stCALRIVO.depthStart;
      stPF.depthEnd = stCALRIVO.depthEnd;
        
      stPF.iRt = stCALRIVO.iRt;
      stPF.iVsh = stCALRIVO.iVsh;
        
      stPF.dClean = stCALRIVO.dClean;
      stPF.dShale = stCALRIVO.dShale;
        
      stPF.iPHIt = stCALRIVO.iPHIt;
      stPF.iPHI1 = stCALRIVO.iPHI1;
      stPF.iPHI2 = stCALRIVO.iPHI2;
        
      stPF.dGrain = stCALRIVO.dGrain;
      stPF.dFluid = stCALRIVO.dFluid;
        
      stPF.iPHIVsh = stCALRIVO.iPHIVsh;
      stPF.dPHIShale1 = stCALRIVO.dPHIShale1;
      stPF.dPHIShale2 = stCALRIVO.dPHIShale2;
      
      stPF.A = stCALRIVO.A;
      stPF.M = stCALRIVO.M;
      stPF.N = stCALRIVO.N;
      stPF.Rw = stCALRIVO.Rw;
      
      stPF.P = stCALRIVO.P;
      stPF.Q = stCALRIVO.Q;
      stPF.R = stCALRIVO.R;
      
      // iRows is copied even when it is 0 or less, leaving every array null, which both getData
      // accessors handle.
      stPF.iRows = stCALRIVO.iRows;
      if (stCALRIVO.iRows > 0) {
        stPF.depth = new double[stCALRIVO.iRows];
        stPF.Rt = new double[stCALRIVO.iRows];
        stPF.Vsh = new double[stCALRIVO.iRows];
        stPF.PHIt = new double[stCALRIVO.iRows];
        
        // GR and the matrix arrays stay all zeros unless stLAS is given.
        stPF.GR = new double[stCALRIVO.iRows];
  
        stPF.RHOmaa = new double[stCALRIVO.iRows];
        stPF.DTmaa = new double[stCALRIVO.iRows];
        stPF.Umaa = new double[stCALRIVO.iRows];
      
        // stCALRIVO's depth, Rt and PHIt must each hold at least iRows entries; only Vsh may be
        // null.
        for (int x=0 ; x < stCALRIVO.iRows ; x++) {
          stPF.depth[x] = stCALRIVO.depth[x];
          stPF.Rt[x] = stCALRIVO.Rt[x];
          if (stCALRIVO.Vsh != null) stPF.Vsh[x] = stCALRIVO.Vsh[x]; // a unit without Vsh keeps zeros
          stPF.PHIt[x] = stCALRIVO.PHIt[x];
        } 
        
        // Runs after the copy loop because the matrix computations read the newly filled depth and
        // PHIt arrays. Each of the four arrays is replaced by the array pfMath returns, so its
        // length is whatever pfMath produces, stepped by the LAS depthStep.
        if (stLAS != null) {

          stPF.GR = pfMath.getGR(stPF.depthStart, stPF.depthEnd, stLAS.depthStep, stLAS);
  
          stPF.RHOmaa = pfMath.computeRhomaa(stPF.depthStart, stPF.depthEnd, stLAS.depthStep, iMethod, stPF.depth, stPF.PHIt, stLAS);
          stPF.DTmaa = pfMath.computeDTmaa(stPF.depthStart, stPF.depthEnd, stLAS.depthStep, iMethod, stPF.depth, stPF.PHIt, stLAS);
          stPF.Umaa = pfMath.computeUmaa(stPF.depthStart, stPF.depthEnd, stLAS.depthStep, iMethod, stPF.depth, stPF.PHIt, stLAS);
        
        }
        
      } 
    }
    
    return(stPF);
      
  }
    
}
