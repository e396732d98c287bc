/*
 * Holds one player's record as plain nullable values covering identity and names, lineup
 * placement, biography, counting statistics and team links, along with nested TeamDto and EventDto
 * lists.
 */
package com.fenredor.sportsmyanmar.data.model.team

import com.fenredor.sportsmyanmar.data.model.match.EventDto

/**
 * Every property is nullable and has no default, so each one must be passed to the constructor,
 * even if only as null, and callers must null-check before use. As a data class, equality and copy
 * cover all fields, including both lists. Age, height and weight are Strings, while captain and
 * injured are Ints.
 */
data class PlayerDto(
    val player_id:String?,
    val player_name:String?,
    val formation_position:Int?,
    val posx:Int?,
    val posy:Int?,
    val image_path:String?,
    val number:Int?,
    val captain:Int?,
    val goals:Int?,
    val assists:Int?,
    val type:String?,
    val position_id:Int?,
    val common_name:String?,
    val fullname:String?,
    val firstname:String?,
    val lastname:String?,
    val nationality:String?,
    val age:String?,
    val birthdate:String?,
    val birthcountry:String?,
    val country_flag:String?,
    val country_short_code:String?,
    val birthplace:String?,
    val height:String?,
    val weight:String?,
    val injured:Int?,
    val minutes:Int?,
    val appearences:Int?,
    val lineups:Int?,
    val substitute_in:Int?,
    val substitute_out:Int?,
    val substitutes_on_bench:Int?,
    val saves:Int?,
    val cleansheets:Int?,
    val inside_box_saves:Int?,
    val dispossesed:Int?,
    val interceptions:Int?,
    val yellowcards:Int?,
    val yellowred:Int?,
    val redcards:Int?,
    val tackles:Int?,
    val blocks:Int?,
    val hit_post:Int?,
    val teams:List<TeamDto>?,
    val team_id:String?,
    val team_name:String?,
    val team_logo:String?,
    val total:Int?,
    val events:List<EventDto>?
)
