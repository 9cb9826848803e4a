/*
 * Compile-time constants shared across the app: GraphQL endpoints for revision and orientation
 * content, a user-profile base URL, and project ids for each track and school year.
 */
package com.garrino.examen

// Graphql URLs
const val REVISION_GRAPHQL_URL = "https://graphql.revision.example/graphql"
const val ORIENTATION_GRAPHQL_URL = "https://api.orientation.example/graphql"
/**
 * Ends with a slash, so a user id can be appended directly.
 */
const val URL_USER_PROFILE = "https://user.profile.example/users/"

// Project ids
const val BASE_GENERALE_PREMIERE_ID = "600eaaf28bc486d42203d6dc"
const val BASE_GENERALE_TERMINALE_ID = "600eab508bc486d422044fd3"
const val BASE_ST2S_PREMIERE_ID = "600eaaf98bc486d42203d854"
const val BASE_ST2S_TERMINALE_ID = "600eaaf28bc486d42203d69b"
const val BASE_STI2D_PREMIERE_ID = "600eaaf58bc486d42203d796"
const val BASE_STI2D_TERMINALE_ID = "600eaaed8bc486d42203d628"
const val BASE_STL_PREMIERE_ID = "600eaaf58bc486d42203d75a"
const val BASE_STL_TERMINALE_ID = "600eaaed8bc486d42203d5e5"
const val BASE_STMG_PREMIERE_ID = "600eaaf28bc486d42203d6e3"
const val BASE_STMG_TERMINALE_ID = "600eaae88bc486d42203c028"
const val BASE_BAC_PRO_ID = "600eab788bc486d422048463"

/**
 * Ids for seconde and the collège years, sixième to troisième, kept apart from the première and
 * terminale track ids above.
 */
const val BASE_GENERALE_SECONDE_ID = "600eab128bc486d42203f9a5"
const val BASE_SIXIEME_ID = "63468634b425493cf0cccc81"
const val BASE_CINQUIEME_ID = "600eab798bc486d42204847c"
const val BASE_QUATRIEME_ID = "600eab5a8bc486d422045dd5"
const val BASE_TROISIEME_ID = "600eaaf98bc486d42203d893"
