package com.belletra.jsbc.debug;

/**
 * Shows the memory figures on the UI thread.
 */
class MemRefreshTask implements Runnable
{
  final MemProfilingWindow window;
  MemRefreshTask(MemProfilingWindow w)
  {
    window = w;
  }
  @Override
  public void run() 
  {
    window.updateMemoryViews();
  }
}
