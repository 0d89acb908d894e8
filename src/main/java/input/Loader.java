/*
 * Reads a level map and the chapter table from whitespace-separated text files under res/. LoadMap
 * must consume tokens in exactly the order Saver.SaveMap writes them, ending with whatever
 * LevelChests reads. Both loaders show a dialog and return null when the file is missing.
 */
package input;

import game.blackboard.GameInfo;
import game.blackboard.LevelChests;
import game.editor.EO_Mob;
import game.world.Map;
import game.world.Tile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Random;
import java.util.Scanner;

import javax.swing.JOptionPane;

import math.Vector2i;

public class Loader {


	public static final Random r = new Random();
	public static Map LoadMap(String path, LevelChests lch){
		Map map = null;
		
		try (Scanner save = new Scanner(new File("res/maps/"+path+".gm"))) {
			map = new Map(save.nextInt(), save.nextInt());
			// Called once the map size is known, before the rest of the file is read.
			lch.declareItemSpace(map);
			String bgColor = save.next();
			// Parsed as a long so eight-digit hex values fit; e.g. FF000000 is 4278190080, which
			// the int cast wraps to -16777216.
			map.bgColor = (int)Long.parseLong(bgColor, 16);
			map.toSaveBgColor = bgColor;
			for(int y = 0; y < map.Height; y++) {
				for(int x = 0; x < map.Width; x++) {
					// Cells go row by row, and each cell takes an id and a rotation for the map,
					// back and front layers in that order.
					Tile t = Tile.getTile(save.nextInt());
					t.rot = save.nextInt();
					map.map[x][y] = t;
					Tile t1 = Tile.getTile(save.nextInt());
					t1.rot = save.nextInt();
					map.back[x][y] = t1;
					Tile t2 = Tile.getTile(save.nextInt());
					t2.rot = save.nextInt();
					map.front[x][y] = t2;

				}
			}
			map.playerSpawnPoint = new Vector2i(save.nextInt(),save.nextInt());
			
			
			int mobs = save.nextInt();
			for(int i = 0; i< mobs; i++){
				map.eo_mob_list.add(new EO_Mob(save.nextInt(),save.nextInt(),save.nextInt() ));
			}
			
			lch.load(save, map);
		} catch (FileNotFoundException e) {
			// Only a missing file is caught; the method then returns null, and malformed content
			// throws out of it after the file is closed.
			JOptionPane.showConfirmDialog(null, "Błąd podczas odczytu mapy o nazwie :"+path, "!!! Bland !!!!", JOptionPane.YES_NO_OPTION);
			e.printStackTrace();
		}
		return map;
	}
	
	public static GameInfo loadGameInfo(String path){
		GameInfo gi = null;
		int allChapters = 0;
		try (Scanner save = new Scanner(new File("res/"+path+".chdat"))) {
			
			// A count followed by that many ints; e.g. the tokens 3 5 4 6 give levelIn {5, 4, 6}.
			allChapters = save.nextInt();
			int[] levelIn = new int[allChapters];
			for(int i = 0; i < allChapters; i++){
				levelIn[i] = save.nextInt();
			}
			
			gi = new GameInfo(allChapters, levelIn);
		} catch (FileNotFoundException e) {
			JOptionPane.showConfirmDialog(null, "Błąd podczas odczytu pliku: GameInfo", "!!! Bland !!!!", JOptionPane.YES_NO_OPTION);
			e.printStackTrace();
		}
		return gi;
	}
}
