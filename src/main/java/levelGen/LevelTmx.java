/*
 * Loads tilemaps/tilemap.tmx and keeps an orthogonal renderer for it, and render draws the map
 * through the given camera's view. Construction also walks every layer cell by cell through
 * getMap, which zeroes the shared player position the first time any instance runs it. The static
 * Map and isPlayerXYGotten are shared by all instances.
 */
package levelGen;

import Global.Global_2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.ld53.game.GameScreen;
import com.ld53.game.sds;

import java.util.HashMap;

public class LevelTmx
{
    public int w;
    public int h;
    public byte[] tiles;
    public byte[] data;
    public byte[][] realTiles;
    public Rectangle rectangles[][];
    public Boolean isBroke[][];
    public static HashMap<String, Integer> Map = new HashMap<String, Integer>();
    /**
     * Static, so the player position is reset only on the first getMap call across all instances,
     * and later levels leave it alone.
     */
    public static boolean isPlayerXYGotten;
    private TmxMapLoader maploader;
    private TiledMap map;
    private OrthogonalTiledMapRenderer renderer;

    public LevelTmx(int w, int h, GameScreen screen)
    {
        this.w = w;
        this.h = h;

        this.tiles = new byte[w*h];
        this.rectangles = new Rectangle[w][h];
        // Indexed [x][y]; every entry starts null until something else fills it.
        this.isBroke = new Boolean[w][h];

        maploader = new TmxMapLoader();
        map = maploader.load("tilemaps/tilemap.tmx");
        renderer = new OrthogonalTiledMapRenderer(map);
        data = getMap(w, h, map);

        System.out.println("Coords h: " + h);
        System.out.println("Coords w: " + w);
    }

    public byte[] getMap(int w, int h, TiledMap tileMap) {
        byte[] map = new byte[w * h];

        System.out.println("All Layers: " + tileMap.getLayers().size());
        for (int L = 0; L < tileMap.getLayers().size(); L++) {
            System.out.println("layer: " + L);

            // The cast needs each layer to be a tile layer; any other kind throws
            // ClassCastException here.
            TiledMapTileLayer tileLayer = (TiledMapTileLayer)tileMap.getLayers().get(L);

            for(int y = 0; y < h; ++y) {
                for(int x = 0; x < w; ++x) {
                    // The player position is only set once
                    if (!isPlayerXYGotten) {
                        isPlayerXYGotten = true;
                        Global_2.P.x = 0f;
                        Global_2.P.y = 0f;
                        System.out.println("x: " + Global_2.P.x);
                        System.out.println("y: " + Global_2.P.y);
                    }
                    // Printed once per cell, so a 10 by 10 grid with 3 layers logs 300 lines.
                    System.out.println("val: "+tileLayer);
                }
            }
        }

        return map;
    }

    public void render(sds game, OrthographicCamera camera, float dt)
    {
        // The view comes from the camera before drawing, so the renderer draws the area that
        // camera currently shows.
        renderer.setView(camera);
        renderer.render();
    }
}
