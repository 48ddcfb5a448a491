/*
 * Loads the app's bundled Omnes and Font Awesome typefaces from the assets fonts folder and
 * applies them across a view tree. Construct it with a Context, then call overrideFonts on a root
 * view. That method recurses through ViewGroups and takes each text view's typeface and bold style
 * from its content description through getTypeFace. Each construction reloads the faces and
 * overwrites the static fontAwesomeTypeFace_new, which all instances share.
 */
package com.cyberix.mconnect.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberix.mconnect.R;

public class UbuntuTypeFace {


    public Typeface fontAwesomeTypeFace;
    public Typeface omensRegular ;
    public Typeface omnesLight;


    /**
     * Static, so it is null until the first instance is constructed and afterwards holds the face
     * loaded by the most recent one.
     */
    public static Typeface fontAwesomeTypeFace_new ;



    /**
     * Asset file names, which the constructor resolves under the fonts/ folder.
     */
    public final static String OMNES_LIGHT = "omnes_light-webfont.ttf";
    public final static String OMNES_REGULAR = "omnes-regular-webfont.ttf";
    public final static String OMNES_MEDIUM = "omnes-medium-webfont.ttf";
    public final static String SEMI_BOLD = "omnes-semibold-webfont";

    public final static String FONT_AWESOME = "fontawesome-webfont.ttf";
    public final static String FONT_AWESOME_NEW = "fontawesome-webfont_new.ttf";
    Context context;

    public UbuntuTypeFace(Context context)
    {
        this.context = context;
        // Font Awesome fonts declaration
        fontAwesomeTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + FONT_AWESOME);
        fontAwesomeTypeFace_new = Typeface.createFromAsset(context.getAssets(), "fonts/" + FONT_AWESOME_NEW);
        // Omnes fonts declaration
         omensRegular = Typeface.createFromAsset(context.getAssets(), "fonts/" + OMNES_REGULAR);
        omnesLight = Typeface.createFromAsset(context.getAssets(), "fonts/" + OMNES_LIGHT);



    }
    /**
     * @return the fontAwesomeTypeFace
     */
    public Typeface getFontAwesomeTypeFace() {
        return fontAwesomeTypeFace;
    }


    /**
     * @return the omnesLight
     */
    public Typeface getOmnesLight() {
        return omnesLight;
    }

    /**
     * @return the omensRegular
     */
    public Typeface getOmnesRegular() {
        return omensRegular;
    }

    /**
     * @return the fontAwesomeTypeFace_new
     */
    public static Typeface getFontAwesomeTypeFace_New() {
        return fontAwesomeTypeFace_new;
    }


    /**
     * Applies typefaces depth-first from v downward. The instanceof order matters because EditText
     * and Button extend TextView, so both must be tested before the TextView branch. Each call has
     * its own try/catch, so an error on one child is logged and its siblings are still processed.
     * The context parameter is only passed along; typeface lookup uses the constructor's context.
     */
    public void overrideFonts(Context context, View v, String name)
    {
        try
        {
            if (v instanceof ViewGroup)
            {
                ViewGroup vg = (ViewGroup) v;

                // setFilterTouchesWhenObscured makes the view drop touches while another visible
                // window covers it.
                vg.setFilterTouchesWhenObscured(true);

                for (int i = 0; i < vg.getChildCount(); i++)
                {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child, name);
                }
            }
            else if(v instanceof EditText)
            {
                // A content description that contains "bold", such as "bold title", adds
                // Typeface.BOLD to the chosen face.
                if(v.getContentDescription()!=null && v.getContentDescription().toString().contains("bold")) {

                    ((EditText) v).setTypeface(getTypeFace(name,v),Typeface.BOLD);
                    v.setFilterTouchesWhenObscured(true);
                }else {
                    ((EditText) v).setTypeface(getTypeFace(name,v));
                    v.setFilterTouchesWhenObscured(true);
                }
            }
           else if (v instanceof Button)
            {
                ((Button) v).setTypeface(getTypeFace(name,v));
                v.setFilterTouchesWhenObscured(true);
            }
            else if (v instanceof TextView)
            {

               if(v.getContentDescription()!=null && v.getContentDescription().toString().contains("bold")){

                   ((TextView) v).setTypeface(getTypeFace(name,v),Typeface.BOLD);
                   v.setFilterTouchesWhenObscured(true);
               }else {
                   ((TextView) v).setTypeface(getTypeFace(name,v));
                   v.setFilterTouchesWhenObscured(true);

               }
            }

        }
        catch (Exception e)
        {
            CustomLogger.error("Font Parse error "+e.getMessage());
        }
    }

    /**
     * Chooses a face by the view's content description. An exact match of the font_awesome string
     * gives Font Awesome, font_condensed gives Omnes regular, and anything else or none gives
     * Omnes light. Because the match is exact, a description that combines a font key with "bold"
     * falls through to Omnes light.
     */
    private Typeface getTypeFace(String name, View view)
    {
        Typeface tf = null;
        if (view.getContentDescription()!=null && view.getContentDescription().equals(getContext().getString(R.string.font_awesome)))
        {
            tf = getFontAwesomeTypeFace();

        }
        else if (view.getContentDescription()!=null && view.getContentDescription().equals(getContext().getString(R.string.font_condensed)))
        {
            tf = getOmnesRegular();

        }
        else
        {
            tf = getOmnesLight();

        }
        return tf;
    }

    public Context getContext() {
        return context;
    }
    /**
     * Attaches an empty click listener, which marks the view clickable so it absorbs taps without
     * acting on them.
     */
    public void setListener(View view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
