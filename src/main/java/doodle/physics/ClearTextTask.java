package doodle.physics;

class ClearTextTask implements Runnable {
    final MenuScenes2 menuScenes;

    ClearTextTask(MenuScenes2 menuScenes) {
        this.menuScenes = menuScenes;
    }

    /**
     * Clears the text only while loadingTextCleared is false, then sets it so later runs skip.
     */
    public void run() {
        if (!menuScenes.loadingTextCleared) {
            menuScenes.loadingText.setText("");
            menuScenes.loadingTextCleared = true;
        }
    }
}
