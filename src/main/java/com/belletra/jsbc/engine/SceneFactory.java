package com.belletra.jsbc.engine;

import com.belletra.f3d.components.ScoreComponent;
import com.belletra.f3d.scene.Scene;
import com.belletra.jsbc.play.normalrace.RaceScene;

public class SceneFactory extends ScoreComponent {

    @Override
    public Scene createScene(int id) {
        switch (id) {
        case 1:
            return new RaceScene(id, getContext());
        default:
            throw new RuntimeException("Undefined Scene! id: " + id);
        }
    }
}
