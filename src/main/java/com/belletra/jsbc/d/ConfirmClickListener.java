package com.belletra.jsbc.d;

import android.content.DialogInterface;
import android.widget.EditText;

class ConfirmClickListener implements DialogInterface.OnClickListener
{

    private final EditText input;
    final RedeemDialog dialog;
    
    ConfirmClickListener(RedeemDialog dialog, EditText input)
    {
      super();      
      this.dialog = dialog;
      this.input = input;
    }

    @Override
    public void onClick(DialogInterface d, int which)
    {
      boolean result = false;

      if (!dialog.locked)
      {
        result = true;
        
        int times = dialog.getTryTimes();
        
        if (times >= 3)
        {
          //如果已经连续尝试三次，则封锁
          long lastTryTime = dialog.getLastTryTime();
          
          //当前时间
          long now = System.currentTimeMillis();
          
        
          
          if (lastTryTime < 0)
          {
            // 设定最后尝试时间 
            lastTryTime = System.currentTimeMillis();
            dialog.saveLastTryTime(lastTryTime);
          }
          
          if (now - lastTryTime > 1000*60*30)
          {
            // 半小时后解除封锁
            dialog.saveTryCount(0);
            dialog.saveLastTryTime(-1);
          }
          else
          {
            dialog.showToast("连续输入错误3次, 30分钟后再试!");
            dialog.forceDialogShowing(d, true);
            dialog.dialogOpen = false;
            result = false;
          }
        }
      }
      else
      {
        result = false;
      }
      
      if (result)
      {              
        dialog.forceDialogShowing(d, false);
        
        String s = input.getText().toString();
        
        // 判断兑换码是否有效  
        result = s.length() == 5;
        if (!result)
        {
          // 无效，保持打开状态
          dialog.showToast("兑换码无效, 请重新输入兑换码.");
          dialog.incrementTryTimes();
        }
        else
        {
          // 有效
          dialog.redeemCode = s;
        }
      }
    }
}
