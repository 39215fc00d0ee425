// Stand-in for Lottie's loaded composition under its minified name: the animation's JSON.
package R2

import org.json.JSONObject

class k(val json: JSONObject)
