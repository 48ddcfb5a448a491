/*
 * Empty ActiveAndroid model with no @Table annotation and no columns.
 */
package com.cyberix.mconnect.database.model;

import com.activeandroid.Model;

public class SocialAuth  extends Model {

}
