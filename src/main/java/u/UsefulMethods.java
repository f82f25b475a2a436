/*
 * Static helpers for 2D direction and distance, testing the mouse against a rectangle through a
 * camera, and random camera shake; none of them keep state between calls.
 */
package u;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class UsefulMethods {
	public static Vector2 GetDirection(Vector2 startPoint, Vector2 endPoint) {
		// Copying endPoint leaves both arguments unchanged. For (0,0) to (3,4) the result is (0.6,
		// 0.8), and equal points give a zero vector.
		Vector2 ep = new Vector2(endPoint);
		
		ep.sub(startPoint);
		return ep.nor();
		
	}
	
	public static float GetDistance(Vector2 startPoint, Vector2 endPoint) {
		return Vector2.dst(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
	}
	
	public static boolean IsMouseInsideRectangle(Rectangle rectangle, OrthographicCamera camera) {
		Vector3 touch = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
		// Screen coordinates have y growing downward; unproject turns them into this camera's
		// world coordinates before the rectangle test.
		camera.unproject(touch);
		if (rectangle.contains(touch.x, touch.y)) {
			return true;
		} else {
			return false;
		}		
	}
	
	public static int MoveCameraAroundRandomly(OrthographicCamera camera) {		
		// The offset is 4 or 5 units on each nudged axis, and the return value is always 0.
		MoveCameraAroundRandomly(camera, 4, 5);
		return 0;
	}

	
	public static void MoveCameraAroundRandomly(OrthographicCamera camera, int minJitter, int maxJitter) {		
		// Where to jitter the camera?
		int jitter = MathUtils.random(0, 4);

		if(jitter == 0) {
			// The move only shows once the caller runs camera.update().
			camera.position.x += MathUtils.random(minJitter, maxJitter);
		}
		else if(jitter == 1) {
			camera.position.x -= MathUtils.random(minJitter, maxJitter);
		}
		else if (jitter == 2) {
			camera.position.y += MathUtils.random(minJitter, maxJitter);
		}
		else if (jitter == 3) {
			camera.position.y -= MathUtils.random(minJitter, maxJitter);
		}
		else if (jitter == 4) {
			// Only this case moves both axes at once.
			camera.position.x += MathUtils.random(minJitter, maxJitter);
			camera.position.y += MathUtils.random(minJitter, maxJitter);
		}
		else {
			camera.position.x += MathUtils.random(minJitter, maxJitter);
			camera.position.y -= MathUtils.random(minJitter, maxJitter);
		}
	}
}
