/*
 * Builds a drawable that keeps a bitmap resource's shape and transparency but recolours it with a
 * vertical gradient, light_color at the top to dark_color at the bottom. It draws the source onto
 * a blank bitmap, then paints the gradient over it.
 */
package fr.rallato.autosc.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import fr.rallato.autosc.R;

public class GradientDrawables
{
    public static Drawable createGradientDrawable( Context context, int drawableId )
    {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableId);
        int w = source.getWidth(),h = source.getHeight();
        // ARGB_8888 keeps an alpha channel, which the SRC_IN step below needs to find the source's
        // shape.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        Shader shader = new LinearGradient(0.0f, 0.0f,0.0f, h,  ContextCompat.getColor(context, R.color.light_color)  , ContextCompat.getColor(context, R.color.dark_color) , Shader.TileMode.CLAMP);

        paint.setShader(shader);
        // SRC_IN keeps gradient pixels only where the source already drew alpha, so transparent
        // areas of the source stay transparent.
        paint.setXfermode(new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
        canvas.drawRect(0.0f, 0.0f, w, h, paint );

        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
