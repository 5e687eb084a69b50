package com.belletra.jsbc.debug;

class PerformanceRefreshTask implements Runnable
{
  final PerformanceProfilingWindow window;
  PerformanceRefreshTask(PerformanceProfilingWindow w)
  {
    window = w;
  }
  @Override
  public void run() 
  {
    window.updatePerformanceViews();
  }
}
