// Stand-in for the value of a Compose UI composition local under its minified name.
package W0

class j_2
