package app.ui;

/**
 * This will be use for general success screen
 */
public interface GeneralSuccessListener {
  /**
   * Called by GeneralSuccessHandler.onDoneClick; the fragment decides what done means for each
   * screen type.
   */
  void onDone();
}
