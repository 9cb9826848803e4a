/*
 * School levels: the lycée sections come first, including a première and terminale for each
 * technological track, and the four collège years come last.
 */
package com.garrino.examen.domain.section

enum class Section {
    //Niveau lycée
    SECONDE,
    PREMIERE_GENERALE,
    TERMINALE_GENERALE,
    PREMIERE_ST2S,
    TERMINALE_ST2S,
    PREMIERE_STI2D,
    TERMINALE_STI2D,
    PREMIERE_STL,
    TERMINALE_STL,
    PREMIERE_STMG,
    TERMINALE_STMG,
    BAC_PRO,

    //Niveau collège
    SIXIEME,
    CINQUIEME,
    QUATRIEME,
    TROISIEME
}
