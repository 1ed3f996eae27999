/*
 * Shared app-wide values: intent-extra key names, frame sizes, a folder name, button values and ad
 * placement numbers, all static so every class reads the same copy.
 */
package com.syneno.textonphoto.classes;

public class Constants {

   public static final String appAuthority = "com.dorridor.fashion.phototoeditor.provider";
   public static String framePath = "framePath";
   public static String stickerPath = "stickerPath";
   public static int frames_width = 200;
   public static int frames_height = 400;
   /**
    * Mutable static flag, so any class can set it and every later reader sees the change until it
    * is reset.
    */
   public static Boolean imageChoosedFromMyWork = false;
   public static String quotePath = "quotePath";
   public static String savedImagePath = "savedImagePath";
   public static String folderName = "PixLab";
   public static float buttonPress= 0.5f;
   public static float buttonUnpress= 1.0f;

   /**
    * Constants related to app ads
    */

   public static final int first_banner_index = 2;
   public static final int ITEMS_PER_AD = 7;
}
