/*
 * Reads a text asset into one string, as used for the bundled ad config.
 */
package com.vallalio.weather.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils
{
  /**
   * 读取 assets 本地文本内容
   */
  public static String readAssetText(Context context, String fileName)
  {
    // Lines are appended without their line breaks, so the file comes back joined into one line;
    // on any error the text read so far, possibly empty, is returned and the error is only logged.
    StringBuilder builder = new StringBuilder();
    BufferedReader bufferedReader = null;
    try
    {
      AssetManager aManager = context.getAssets();
      bufferedReader = new BufferedReader(new InputStreamReader(aManager.open(fileName)));
      String nextLine;
      while ((nextLine = bufferedReader.readLine()) != null)
      {
        builder.append(nextLine);
      }
    }
    catch (Exception e)
    {
      com.blankj.utilcode.util.LogUtils.e("AssentUtils", "getJsonFromAssent Exception " + e);
    }
    finally
    {
      if (bufferedReader != null)
      {
        try
        {
          bufferedReader.close();
        }
        catch (IOException e)
        {
        }
      }
    }
    return builder.toString();
  }

}
