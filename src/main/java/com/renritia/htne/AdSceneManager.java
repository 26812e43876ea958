package com.renritia.htne;

import java.util.EnumMap;
import java.util.Map;

/** One scene per placement, kept for the app's life. */
public class AdSceneManager {

    private final Map<AdPlacement, AdScene> scenes = new EnumMap<>(AdPlacement.class);

    public AdScene getScene(AdPlacement placement) {
        AdScene scene = scenes.get(placement);
        if (scene == null) {
            scene = new AdScene();
            scenes.put(placement, scene);
        }
        return scene;
    }
}
