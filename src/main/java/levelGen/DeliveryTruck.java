/*
 * Loads DeliveryTruck.png when constructed and draws its 1600 by 900 top-left region at the
 * position held in rect, tinted by the public color field. Callers move or recolor it by editing
 * rect and color.
 */
package levelGen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld53.game.sds;

public class DeliveryTruck extends Sprite
{
    private TextureRegion main;
    private Texture t1;
    public Color color;
    public Rectangle rect = new Rectangle();
    private int _sw;
    private int _sh;

    public DeliveryTruck(float _x, float _y)
    {
        this.rect.x = (int)_x;
        this.rect.y = (int)_y;

        this.rect.width = 1600;
        this.rect.height = 900;

        _sw = 1600;
        _sh = 900;
        t1 = new Texture(Gdx.files.internal("DeliveryTruck.png"));
        // Both offsets multiply to zero, so the region is the single 1600 by 900 frame at the
        // texture's top-left corner.
        this.main = new TextureRegion(t1, 0*_sw, 0*_sh, _sw, _sh);
        this.color = Color.WHITE;

        this.setBounds(0.0f, 0.0f, _sw, _sh);
        this.setOriginCenter();
        this.setRegion(main);
    }
    public TextureRegion getTextureRegion()
    {
        return this.main;
    }

    public void render(sds game, OrthographicCamera camera, float dt) {
        // The batch keeps this tint for later draws until someone sets another color.
        game.batch.setColor(color);
        game.batch.draw(getTextureRegion(), rect.x, rect.y);
    }
    public void dispose(){}
}
