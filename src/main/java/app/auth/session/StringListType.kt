/*
 * A Gson TypeToken that captures List<String?>? so the generic type is still known at runtime
 * despite erasure.
 */
package app.auth.session

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String?>?>()
