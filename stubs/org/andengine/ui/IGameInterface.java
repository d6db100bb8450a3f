/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** The steps by which a game is made; each step calls its callback when it is done. */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

    void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

    /**
     * Of the pause and lifecycle hooks, only resume exists here; AndEngine also has onPauseGame,
     * onGameCreated and onGameDestroyed.
     */
    void onResumeGame();

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
