/*
 * Carries a lineup (formation, coach, starters, bench and substitute events) and flattens it into
 * a Parcel by hand. writeToParcel writes the fields in a fixed order and puts each list's size
 * before its items. createFromParcel reads them back in the same order and uses each size to know
 * how many items to rebuild. The two methods must change together.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable
import com.fenredor.sportsmyanmar.data.model.team.Coach
import com.fenredor.sportsmyanmar.data.model.team.Player

data class Lineup(
    val formation: String,
    val coach: Coach,
    val starting: List<Player>,
    val bench: List<Player>,
    val substitutes: List<Event>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formation)
        coach.writeToParcel(dest, 0)
        // The size comes first so the reader knows where this list ends; for example, 11 starters
        // write 11 and then eleven player records.
        dest.writeInt(starting.size)
        starting.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(bench.size)
        bench.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(substitutes.size)
        substitutes.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR: Parcelable.Creator<Lineup> {
        override fun createFromParcel(source: Parcel): Lineup {
            // The non-null assertion throws if the formation slot reads back as null.
            val formation = source.readString()!!
            val coach = Coach.CREATOR.createFromParcel(source)
            // An empty list was written as size 0, so repeat runs zero times and an empty list is
            // rebuilt.
            val startingSize = source.readInt()
            val starting = mutableListOf<Player>()
            repeat(startingSize) {
                starting.add(Player.CREATOR.createFromParcel(source))
            }
            val benchSize = source.readInt()
            val bench = mutableListOf<Player>()
            repeat(benchSize) {
                bench.add(Player.CREATOR.createFromParcel(source))
            }
            val substitutesSize = source.readInt()
            val substitutes = mutableListOf<Event>()
            repeat(substitutesSize) {
                substitutes.add(Event.CREATOR.createFromParcel(source))
            }

            return Lineup(
                formation,
                coach,
                starting,
                bench,
                substitutes
            )
        }

        override fun newArray(size: Int): Array<out Lineup?> {
            return arrayOfNulls(size)
        }
    }
}
