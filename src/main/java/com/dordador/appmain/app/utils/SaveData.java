/*
 * Holds four static boolean flags shared process-wide, all starting false.
 */
package com.dordador.appmain.app.utils;

public class SaveData {
  public static boolean isAddPsw = false;
  public static boolean isAddCard = false;
  public static boolean isAddUser = false;
  public static boolean isDeleteCard = false;
}
